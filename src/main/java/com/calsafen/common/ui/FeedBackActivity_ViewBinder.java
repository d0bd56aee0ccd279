package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects FeedBackActivity to ButterKnife: bind returns a new FeedBackActivity_ViewBinding, which
 * fills the view fields and serves as the Unbinder that clears them.
 */
public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {
  @Override 
  public Unbinder bind(Finder finder, FeedBackActivity target, Object source) {
    return new FeedBackActivity_ViewBinding<>(target, finder, source);
  }
}
