/*
 * Gives the view-binding library a binder that, for a StuInfoActivity, builds the
 * StuInfoActivity_ViewBinding that fills its view fields.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StuInfoActivity_ViewBinder implements ViewBinder<StuInfoActivity> {
  @Override
  public Unbinder bind(final Finder finder, final StuInfoActivity target, Object source) {
    return new StuInfoActivity_ViewBinding<>(target, finder, source);
  }
}
