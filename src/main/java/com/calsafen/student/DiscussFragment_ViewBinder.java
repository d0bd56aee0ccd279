/*
 * Hands ButterKnife a DiscussFragment_ViewBinding for the fragment and returns it as the Unbinder
 * that later clears those fields.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscussFragment_ViewBinder implements ViewBinder<DiscussFragment> {
  @Override
  public Unbinder bind(Finder finder, DiscussFragment target, Object source) {
    return new DiscussFragment_ViewBinding<>(target, finder, source);
  }
}
