/*
 * Butter Knife binder that binds a WebViewRegisterActivity by creating a
 * WebViewRegisterActivity_ViewBinding for it.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewRegisterActivity_ViewBinder implements ViewBinder<WebViewRegisterActivity> {
  @Override public Unbinder bind(Finder finder, WebViewRegisterActivity target, Object source) {
    return new WebViewRegisterActivity_ViewBinding<>(target, finder, source);
  }
}
