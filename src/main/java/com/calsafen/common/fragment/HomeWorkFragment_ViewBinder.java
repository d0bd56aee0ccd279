/*
 * Hands the fragment, finder and view source to HomeWorkFragment_ViewBinding and returns that as
 * the Unbinder.
 */
package com.calsafen.common.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeWorkFragment_ViewBinder implements ViewBinder<HomeWorkFragment> {
  @Override public Unbinder bind(Finder finder, HomeWorkFragment target, Object source) {
    return new HomeWorkFragment_ViewBinding<>(target, finder, source);
  }
}
