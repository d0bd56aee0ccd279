/*
 * Gives ButterKnife a factory for TeacherMineCourseActivity: each bind call builds a
 * TeacherMineCourseActivity_ViewBinding that fills the activity's view fields from the source.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherMineCourseActivity_ViewBinder implements ViewBinder<TeacherMineCourseActivity> {
  @Override public Unbinder bind(Finder finder, TeacherMineCourseActivity target, Object source) {
    return new TeacherMineCourseActivity_ViewBinding<>(target, finder, source);
  }
}
