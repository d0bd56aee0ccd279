/*
 * Factory that the binding library calls to create a StuManageActivity_ViewBinding for a given
 * activity and view source.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class StuManageActivity_ViewBinder implements ViewBinder<StuManageActivity> {
  @Override
  public Unbinder bind(Finder finder, StuManageActivity target, Object source) {
    return new StuManageActivity_ViewBinding<>(target, finder, source);
  }
}
