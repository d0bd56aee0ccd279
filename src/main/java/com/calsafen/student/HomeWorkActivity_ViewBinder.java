/*
 * Hands ButterKnife a HomeWorkActivity_ViewBinding for the activity and returns it as the Unbinder
 * that later clears those fields.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkActivity_ViewBinder implements ViewBinder<HomeWorkActivity> {
  @Override
  public Unbinder bind(Finder finder, HomeWorkActivity target, Object source) {
    return new HomeWorkActivity_ViewBinding<>(target, finder, source);
  }
}
