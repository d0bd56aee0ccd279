/*
 * Links HomePageClassListFragment's tv_test field to its layout view on construction and clears it
 * again on unbind.
 */
package com.calsafen.common.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

/**
 * Fills HomePageClassListFragment's tv_test from the layout; the view is required.
 */
public class HomePageClassListFragment_ViewBinding<T extends HomePageClassListFragment> implements Unbinder {
  protected T target;

  public HomePageClassListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one that is not a TextView, makes this fail, with the given field text in
    // the message.
    target.tv_test = finder.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_test = null;

    this.target = null;
  }
}
