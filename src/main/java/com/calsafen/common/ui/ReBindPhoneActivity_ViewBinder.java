/*
 * Creates the ReBindPhoneActivity binding; its returned Unbinder clears the bound view fields
 * again on unbind.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReBindPhoneActivity_ViewBinder implements ViewBinder<ReBindPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, ReBindPhoneActivity target, Object source) {
    return new ReBindPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
