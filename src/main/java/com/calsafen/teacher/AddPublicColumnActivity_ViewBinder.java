/*
 * Binds an AddPublicColumnActivity's five views by constructing its binding and returns that
 * binding as the Unbinder that later clears them.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddPublicColumnActivity_ViewBinder implements ViewBinder<AddPublicColumnActivity> {
  @Override
  public Unbinder bind(Finder finder, AddPublicColumnActivity target, Object source) {
    return new AddPublicColumnActivity_ViewBinding<>(target, finder, source);
  }
}
