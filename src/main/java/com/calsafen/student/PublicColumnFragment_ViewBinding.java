/*
 * Assigns PublicColumnFragment's two view fields from the source in the constructor and clears
 * them in unbind.
 */
package com.calsafen.student;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.widget.MyListView;

public class PublicColumnFragment_ViewBinding<T extends PublicColumnFragment> implements Unbinder {
  protected T target;

  public PublicColumnFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The layout must hold a MyListView with this id, or the lookup throws.
    target.lv_public = finder.findRequiredViewAsType(source, R.id.lv_public, "field 'lv_public'", MyListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_public = null;
    target.tv_nodata = null;

    this.target = null;
  }
}
