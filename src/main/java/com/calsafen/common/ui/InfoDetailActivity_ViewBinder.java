/*
 * Links ButterKnife's binder to InfoDetailActivity by creating an InfoDetailActivity_ViewBinding
 * for each target and source.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoDetailActivity_ViewBinder implements ViewBinder<InfoDetailActivity> {
  @Override public Unbinder bind(Finder finder, InfoDetailActivity target, Object source) {
    return new InfoDetailActivity_ViewBinding<>(target, finder, source);
  }
}
