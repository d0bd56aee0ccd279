/*
 * Gives ButterKnife a factory for TeacherPublicColumnFragment: each bind call builds a
 * TeacherPublicColumnFragment_ViewBinding that fills the fragment's three view fields.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherPublicColumnFragment_ViewBinder implements ViewBinder<TeacherPublicColumnFragment> {
  @Override public Unbinder bind(Finder finder, TeacherPublicColumnFragment target, Object source) {
    return new TeacherPublicColumnFragment_ViewBinding<>(target, finder, source);
  }
}
