/*
 * Binds an AddDiscussActivity's views by constructing its binding, whose returned Unbinder later
 * clears them.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddDiscussActivity_ViewBinder implements ViewBinder<AddDiscussActivity> {
  @Override
  public Unbinder bind(Finder finder, AddDiscussActivity target, Object source) {
    return new AddDiscussActivity_ViewBinding<>(target, finder, source);
  }
}
