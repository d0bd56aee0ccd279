/*
 * Assigns the back arrow, RecyclerView, EmptyView and loading indicator of a UsualProActivity from
 * its layout, failing on a missing or mistyped view; unbind nulls them and can succeed once.
 */
package com.calsafen.common.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;

public class UsualProActivity_ViewBinding<T extends UsualProActivity> implements Unbinder {
  protected T target;

  public UsualProActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rcy_info = finder.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcy_info'", RecyclerView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.rcy_info = null;
    target.empty_view = null;
    target.iv_loding = null;

    // Dropping target is what makes that second call fail.
    this.target = null;
  }
}
