/*
 * Hands ButterKnife's bind call for TeacherInfoActivity to a new TeacherInfoActivity_ViewBinding,
 * passing on the target, the finder and the source unchanged.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherInfoActivity_ViewBinder implements ViewBinder<TeacherInfoActivity> {
  @Override
  public Unbinder bind(final Finder finder, final TeacherInfoActivity target, Object source) {
    return new TeacherInfoActivity_ViewBinding<>(target, finder, source);
  }
}
