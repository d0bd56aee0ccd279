/*
 * Creates the RePsdActivity binding; the Unbinder it returns later clears the bound view fields.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RePsdActivity_ViewBinder implements ViewBinder<RePsdActivity> {
  @Override
  public Unbinder bind(Finder finder, RePsdActivity target, Object source) {
    return new RePsdActivity_ViewBinding<>(target, finder, source);
  }
}
