/*
 * Gives ButterKnife a factory for TeacherMessageFragment: each bind call builds a
 * TeacherMessageFragment_ViewBinding that fills the fragment's view fields from the given source.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherMessageFragment_ViewBinder implements ViewBinder<TeacherMessageFragment> {
  @Override public Unbinder bind(Finder finder, TeacherMessageFragment target, Object source) {
    return new TeacherMessageFragment_ViewBinding<>(target, finder, source);
  }
}
