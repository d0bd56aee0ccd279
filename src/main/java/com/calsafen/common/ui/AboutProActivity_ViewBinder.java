/*
 * Hands ButterKnife an AboutProActivity_ViewBinding for the target, returned as the Unbinder that
 * later clears it.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutProActivity_ViewBinder implements ViewBinder<AboutProActivity> {
  @Override public Unbinder bind(Finder finder, AboutProActivity target, Object source) {
    return new AboutProActivity_ViewBinding<>(target, finder, source);
  }
}
