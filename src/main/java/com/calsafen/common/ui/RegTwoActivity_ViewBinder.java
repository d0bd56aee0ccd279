/*
 * Supplies the binder for RegTwoActivity: bind wraps the target, finder and source in a new
 * RegTwoActivity_ViewBinding, which looks up the views as soon as it is constructed.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegTwoActivity_ViewBinder implements ViewBinder<RegTwoActivity> {
  @Override public Unbinder bind(Finder finder, RegTwoActivity target, Object source) {
    return new RegTwoActivity_ViewBinding<>(target, finder, source);
  }
}
