/*
 * Assigns MyVideoProFragment's three view fields from the given source in the constructor and
 * clears them in unbind. It keeps the target so unbind knows which object to reset.
 */
package com.calsafen.student;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyVideoProFragment_ViewBinding<T extends MyVideoProFragment> implements Unbinder {
  protected T target;

  public MyVideoProFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // quoted field name goes into that error.
    target.lv_pro = finder.findRequiredViewAsType(source, R.id.lv_pro, "field 'lv_pro'", ListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_pro = null;
    target.tv_nodata = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
