/*
 * Fills each annotated view field of a ClassFragment from the source, and sets them back to null
 * on unbind. The constructor looks up each id with findRequiredView or findRequiredViewAsType,
 * which throw if the id is missing or the view has the wrong type, so the layout must contain all
 * fifteen views. unbind can succeed only once per instance, and a second call throws.
 */
package com.calsafen.teacher;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;
import com.calsafen.common.widget.MyListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassFragment_ViewBinding<T extends ClassFragment> implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public ClassFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lv_class = finder.findRequiredViewAsType(source, R.id.lv_class, "field 'lv_class'", MyListView.class);
    target.gr_study = finder.findRequiredViewAsType(source, R.id.gr_study, "field 'gr_study'", RadioGroup.class);
    target.rb_collect = finder.findRequiredViewAsType(source, R.id.rb_collect, "field 'rb_collect'", RadioButton.class);
    target.tv_signin = finder.findRequiredViewAsType(source, R.id.tv_signin, "field 'tv_signin'", TextView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.empty_iv_nodata = finder.findRequiredViewAsType(source, R.id.empty_iv_nodata, "field 'empty_iv_nodata'", ImageView.class);
    target.empty_nodata_notice = finder.findRequiredViewAsType(source, R.id.empty_nodata_notice, "field 'empty_nodata_notice'", TextView.class);
    target.rcy_curr_week = finder.findRequiredViewAsType(source, R.id.rcy_curr_week, "field 'rcy_curr_week'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The four underline views are stored as plain View, so no type check applies to them.
    target.v_line1 = finder.findRequiredView(source, R.id.v_line1, "field 'v_line1'");
    target.v_line2 = finder.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
    target.v_line3 = finder.findRequiredView(source, R.id.v_line3, "field 'v_line3'");
    target.v_line4 = finder.findRequiredView(source, R.id.v_line4, "field 'v_line4'");
    target.rl_lin4 = finder.findRequiredViewAsType(source, R.id.rl_lin4, "field 'rl_lin4'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_class = null;
    target.gr_study = null;
    target.rb_collect = null;
    target.tv_signin = null;
    target.empty_view = null;
    target.iv_loding = null;
    target.empty_iv_nodata = null;
    target.empty_nodata_notice = null;
    target.rcy_curr_week = null;
    target.refreshLayout = null;
    target.v_line1 = null;
    target.v_line2 = null;
    target.v_line3 = null;
    target.v_line4 = null;
    target.rl_lin4 = null;

    // Drops the reference so the fragment is not held through this object.
    this.target = null;
  }
}
