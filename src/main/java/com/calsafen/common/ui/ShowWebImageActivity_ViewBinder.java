/*
 * Butter Knife entry point: it binds a ShowWebImageActivity by building a
 * ShowWebImageActivity_ViewBinding from the target, finder and view source.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowWebImageActivity_ViewBinder implements ViewBinder<ShowWebImageActivity> {
  @Override public Unbinder bind(Finder finder, ShowWebImageActivity target, Object source) {
    return new ShowWebImageActivity_ViewBinding<>(target, finder, source);
  }
}
