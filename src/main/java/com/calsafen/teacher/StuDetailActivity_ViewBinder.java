/*
 * Factory that the binding library calls to create a StuDetailActivity_ViewBinding for a given
 * activity and view source.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class StuDetailActivity_ViewBinder implements ViewBinder<StuDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, StuDetailActivity target, Object source) {
    return new StuDetailActivity_ViewBinding<>(target, finder, source);
  }
}
