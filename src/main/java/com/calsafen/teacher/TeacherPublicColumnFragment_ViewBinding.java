/*
 * Fills the three @BindView fields of a TeacherPublicColumnFragment through the Finder, checking
 * the id and type of each, and unbind sets them back to null. A second unbind call throws, because
 * the cleared target marks the binding as spent.
 */
package com.calsafen.teacher;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.calsafen.R;

public class TeacherPublicColumnFragment_ViewBinding<T extends TeacherPublicColumnFragment> implements Unbinder {
  protected T target;

  public TeacherPublicColumnFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_public = finder.findRequiredViewAsType(source, R.id.lv_public, "field 'lv_public'", SwipeMenuListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_add_public = finder.findRequiredViewAsType(source, R.id.tv_add_public, "field 'tv_add_public'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_public = null;
    target.tv_nodata = null;
    target.tv_add_public = null;

    this.target = null;
  }
}
