/*
 * Butter Knife factory that creates a HistorySignDetailActivity_ViewBinding for the given
 * activity, finder and source, and returns it as the Unbinder.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HistorySignDetailActivity_ViewBinder implements ViewBinder<HistorySignDetailActivity> {
  @Override public Unbinder bind(Finder finder, HistorySignDetailActivity target, Object source) {
    return new HistorySignDetailActivity_ViewBinding<>(target, finder, source);
  }
}
