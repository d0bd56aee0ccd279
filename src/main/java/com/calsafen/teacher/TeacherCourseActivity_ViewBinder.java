/*
 * Links TeacherCourseActivity to the binder lookup by returning a
 * TeacherCourseActivity_ViewBinding built from the given finder and source.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherCourseActivity_ViewBinder implements ViewBinder<TeacherCourseActivity> {
  @Override
  public Unbinder bind(Finder finder, TeacherCourseActivity target, Object source) {
    return new TeacherCourseActivity_ViewBinding<>(target, finder, source);
  }
}
