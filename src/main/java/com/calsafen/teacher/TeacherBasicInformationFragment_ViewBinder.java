/*
 * Creates the TeacherBasicInformationFragment_ViewBinding that fills the fragment's head image and
 * its five text fields.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherBasicInformationFragment_ViewBinder implements ViewBinder<TeacherBasicInformationFragment> {
  @Override
  public Unbinder bind(Finder finder, TeacherBasicInformationFragment target, Object source) {
    return new TeacherBasicInformationFragment_ViewBinding<>(target, finder, source);
  }
}
