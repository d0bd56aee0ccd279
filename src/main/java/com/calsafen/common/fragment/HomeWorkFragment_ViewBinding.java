/*
 * Fills the fragment's three view fields from the source by id and type, and clears them again on
 * unbind. The finder's required lookup fails if an id is missing or its view has the wrong type.
 * After unbind the fragment holds no views, and a second unbind throws IllegalStateException.
 */
package com.calsafen.common.fragment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeWorkFragment_ViewBinding<T extends HomeWorkFragment> implements Unbinder {
  protected T target;

  public HomeWorkFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.btn_start_exam = finder.findRequiredViewAsType(source, R.id.btn_start_exam, "field 'btn_start_exam'", Button.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_nodata = null;
    target.btn_start_exam = null;
    target.refreshLayout = null;

    // Dropping the target marks the bindings cleared, which is what the check above tests.
    this.target = null;
  }
}
