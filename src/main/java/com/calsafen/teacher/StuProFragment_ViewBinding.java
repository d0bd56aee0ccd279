/*
 * Assigns the question list, the no-data label and the refresh container of a StuProFragment by
 * resource id, and clears them on unbind. Each lookup must find a view of the stated type, or
 * binding fails. unbind() may run only once, because it drops its target.
 */
package com.calsafen.teacher;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StuProFragment_ViewBinding<T extends StuProFragment> implements Unbinder {
  protected T target;

  public StuProFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_pro = finder.findRequiredViewAsType(source, R.id.lv_pro, "field 'lv_pro'", ListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    // RefreshLayout is an interface, so the view found under this id must implement it.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means these bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_pro = null;
    target.tv_nodata = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
