/*
 * Serves as TeacherScoreActivity's ButterKnife ViewBinder by creating a
 * TeacherScoreActivity_ViewBinding that looks up and assigns its views.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherScoreActivity_ViewBinder implements ViewBinder<TeacherScoreActivity> {
  /**
   * The binding is returned as an Unbinder so the caller can clear the view fields later.
   */
  @Override public Unbinder bind(final Finder finder, final TeacherScoreActivity target, Object source) {
    return new TeacherScoreActivity_ViewBinding<>(target, finder, source);
  }
}
