/*
 * Connects ChangePassActivity to ButterKnife: bind returns a new ChangePassActivity_ViewBinding,
 * which fills the view fields and serves as the Unbinder that clears them.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePassActivity_ViewBinder implements ViewBinder<ChangePassActivity> {
  @Override 
  public Unbinder bind(Finder finder, ChangePassActivity target, Object source) {
    return new ChangePassActivity_ViewBinding<>(target, finder, source);
  }
}
