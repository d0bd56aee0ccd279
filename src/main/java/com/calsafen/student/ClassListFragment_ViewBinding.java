/*
 * Fills ClassListFragment's lv_expand from the given source view and clears it again on unbind().
 * Each binding object binds once and unbinds once.
 */
package com.calsafen.student;

import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

/**
 * Binds lv_expand as an ExpandableListView.
 */
public class ClassListFragment_ViewBinding<T extends ClassListFragment> implements Unbinder {
  protected T target;

  public ClassListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if lv_expand is missing from source or is not an
    // ExpandableListView.
    target.lv_expand = finder.findRequiredViewAsType(source, R.id.lv_expand, "field 'lv_expand'", ExpandableListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_expand = null;

    this.target = null;
  }
}
