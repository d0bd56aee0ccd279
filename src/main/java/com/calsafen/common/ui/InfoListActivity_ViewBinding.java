/*
 * Assigns InfoListActivity's back image and RecyclerView from their layout ids, and throws if
 * either id is missing or has another type. unbind nulls both fields and then the target, so a
 * second call throws IllegalStateException.
 */
package com.calsafen.common.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class InfoListActivity_ViewBinding<T extends InfoListActivity> implements Unbinder {
  protected T target;

  public InfoListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rcy_info = finder.findRequiredViewAsType(source, R.id.rcy_info, "field 'rcy_info'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.rcy_info = null;

    this.target = null;
  }
}
