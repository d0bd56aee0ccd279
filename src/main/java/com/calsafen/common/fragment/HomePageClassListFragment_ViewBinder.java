/*
 * Binds a HomePageClassListFragment by building its ViewBinding from the given finder and source.
 * The returned Unbinder is what later releases those bindings.
 */
package com.calsafen.common.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomePageClassListFragment_ViewBinder implements ViewBinder<HomePageClassListFragment> {
  @Override
  public Unbinder bind(Finder finder, HomePageClassListFragment target, Object source) {
    return new HomePageClassListFragment_ViewBinding<>(target, finder, source);
  }
}
