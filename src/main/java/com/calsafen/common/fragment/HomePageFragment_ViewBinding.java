/*
 * Fills a HomePageFragment's view fields from a layout source and clears them again on unbind. The
 * constructor looks up each view by id through the Finder and casts it to the field's type. unbind
 * nulls every one of those same fields and then drops its own target, so it can succeed only once.
 * A field added to one method must also be added to the other, or it will either stay unbound or
 * keep its view after unbind.
 */
package com.calsafen.common.fragment;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.views.MyRecyclerView;
import com.calsafen.common.widget.AutoPlayViewPager;
import com.calsafen.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is what lets unbind refuse a second call.
   */
  protected T target;

  /**
   * Each required lookup fails if the id is absent from source or, for the typed form, if the view
   * has another class. The quoted field text is used in that failure message to name the field.
   */
  public HomePageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.iv_sort = finder.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    target.iv_center = finder.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
    target.ll_left = finder.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", AutoPlayViewPager.class);
    target.dotLayout = finder.findRequiredViewAsType(source, R.id.ll_dot_layout, "field 'dotLayout'", LinearLayout.class);
    target.h_listview = finder.findRequiredViewAsType(source, R.id.h_listview, "field 'h_listview'", RecyclerView.class);
    target.rcy_mini = finder.findRequiredViewAsType(source, R.id.rcy_mini, "field 'rcy_mini'", RecyclerView.class);
    target.rcy_bottom = finder.findRequiredViewAsType(source, R.id.rcy_bottom, "field 'rcy_bottom'", MyRecyclerView.class);
    target.tv_news = finder.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
    target.lv_left = finder.findRequiredViewAsType(source, R.id.lv_left, "field 'lv_left'", ListView.class);
    target.lv_class = finder.findRequiredViewAsType(source, R.id.lv_class, "field 'lv_class'", ListView.class);
    target.tv_sort = finder.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.rl_bottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_frame = finder.findRequiredViewAsType(source, R.id.rl_frame, "field 'rl_frame'", RelativeLayout.class);
    target.rl_mini = finder.findRequiredViewAsType(source, R.id.rl_mini, "field 'rl_mini'", RelativeLayout.class);
    target.rl_homepage = finder.findRequiredViewAsType(source, R.id.rl_homepage, "field 'rl_homepage'", RelativeLayout.class);
    target.tv_shouqi = finder.findRequiredViewAsType(source, R.id.tv_shouqi, "field 'tv_shouqi'", TextView.class);
    target.rl_center = finder.findRequiredViewAsType(source, R.id.rl_center, "field 'rl_center'", RelativeLayout.class);
    // Uses the untyped lookup, so view_no is bound as a plain View with no cast.
    target.view_no = finder.findRequiredView(source, R.id.view_no, "field 'view_no'");
    target.iv_up_arrow = finder.findRequiredViewAsType(source, R.id.iv_up_arrow, "field 'iv_up_arrow'", ImageView.class);
    target.iv_no = finder.findRequiredViewAsType(source, R.id.iv_no, "field 'iv_no'", ImageView.class);
    target.iv_ad = finder.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    // This field takes its view from the empty_iv_nodata id, not from iv_nodata.
    target.iv_nodata = finder.findRequiredViewAsType(source, R.id.empty_iv_nodata, "field 'iv_nodata'", ImageView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.empty_view2 = finder.findRequiredViewAsType(source, R.id.empty_view2, "field 'empty_view2'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.iv_logo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", ScrollView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // iv_left_nodata is the field bound to the iv_nodata id, so this field and the one bound from
    // empty_iv_nodata do not match their ids by name.
    target.iv_left_nodata = finder.findRequiredViewAsType(source, R.id.iv_nodata, "field 'iv_left_nodata'", ImageView.class);
    target.tv_nodata_notice = finder.findRequiredViewAsType(source, R.id.tv_nodata_notice, "field 'tv_nodata_notice'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local, so the check and all the clearing use the same reference.
    T target = this.target;
    // A second unbind call finds target null and throws here instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDrawerLayout = null;
    target.iv_sort = null;
    target.iv_center = null;
    target.ll_left = null;
    target.mViewPager = null;
    target.dotLayout = null;
    target.h_listview = null;
    target.rcy_mini = null;
    target.rcy_bottom = null;
    target.tv_news = null;
    target.lv_left = null;
    target.lv_class = null;
    target.tv_sort = null;
    target.rl_bottom = null;
    target.rl_frame = null;
    target.rl_mini = null;
    target.rl_homepage = null;
    target.tv_shouqi = null;
    target.rl_center = null;
    target.view_no = null;
    target.iv_up_arrow = null;
    target.iv_no = null;
    target.iv_ad = null;
    target.iv_nodata = null;
    target.empty_view = null;
    target.empty_view2 = null;
    target.iv_loding = null;
    target.iv_logo = null;
    target.rl_all = null;
    target.refreshLayout = null;
    target.iv_left_nodata = null;
    target.tv_nodata_notice = null;

    // Clearing target last marks the bindings as released, which the check above relies on.
    this.target = null;
  }
}
