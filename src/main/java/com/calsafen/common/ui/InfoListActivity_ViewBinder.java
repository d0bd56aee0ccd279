/*
 * Links ButterKnife's binder to InfoListActivity by creating an InfoListActivity_ViewBinding for
 * each target and source.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoListActivity_ViewBinder implements ViewBinder<InfoListActivity> {
  @Override public Unbinder bind(Finder finder, InfoListActivity target, Object source) {
    return new InfoListActivity_ViewBinding<>(target, finder, source);
  }
}
