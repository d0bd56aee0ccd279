/*
 * Gives the view-binding library a binder that, for a UsualProActivity, builds the
 * UsualProActivity_ViewBinding that fills its view fields.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UsualProActivity_ViewBinder implements ViewBinder<UsualProActivity> {
  @Override
  public Unbinder bind(final Finder finder, final UsualProActivity target, Object source) {
    return new UsualProActivity_ViewBinding<>(target, finder, source);
  }
}
