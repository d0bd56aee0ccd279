/*
 * Creates the binding for a ProDetailActivity; the returned Unbinder is what clears those view
 * fields again.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProDetailActivity_ViewBinder implements ViewBinder<ProDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ProDetailActivity target, Object source) {
    return new ProDetailActivity_ViewBinding<>(target, finder, source);
  }
}
