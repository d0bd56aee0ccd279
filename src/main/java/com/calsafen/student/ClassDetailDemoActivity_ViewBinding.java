/*
 * Looks up the seventeen views that the ClassDetailDemoActivity layout must contain and stores
 * each one in the matching field of the activity, then sets those fields back to null on unbind.
 * The constructor does every lookup in one pass, so it must run after the layout exists in source.
 * unbind may run only once, because the second call finds no target and throws.
 */
package com.calsafen.student;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;

/**
 * Holds the activity being bound. The constructor sets it and unbind sets it back to null, and
 * that null is how a repeated unbind is detected.
 */
public class ClassDetailDemoActivity_ViewBinding<T extends ClassDetailDemoActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call fails at once if the id is absent from source or the view is
   * not of the given class. The quoted field name identifies the field in that failure. tv_collect
   * is looked up as an ImageView.
   */
  public ClassDetailDemoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.iv_top = finder.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_tolearn = finder.findRequiredViewAsType(source, R.id.tv_tolearn, "field 'tv_tolearn'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_classname = finder.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
    target.tv_teacher = finder.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_collect = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", ImageView.class);
    target.iv_share = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.rl_add_learn = finder.findRequiredViewAsType(source, R.id.rl_add_learn, "field 'rl_add_learn'", RelativeLayout.class);
    target.rl_mainpic = finder.findRequiredViewAsType(source, R.id.rl_mainpic, "field 'rl_mainpic'", RelativeLayout.class);
    target.rl_left_bottom = finder.findRequiredViewAsType(source, R.id.rl_left_bottom, "field 'rl_left_bottom'", RelativeLayout.class);
    target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
  }

  /**
   * Sets every bound field back to null, in the same order in which the constructor bound them.
   */
  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTablayout = null;
    target.mViewPager = null;
    target.iv_top = null;
    target.iv_back = null;
    target.tv_tolearn = null;
    target.tv_title = null;
    target.tv_classname = null;
    target.tv_teacher = null;
    target.tv_num = null;
    target.tv_collect = null;
    target.iv_share = null;
    target.rl_add_learn = null;
    target.rl_mainpic = null;
    target.rl_left_bottom = null;
    target.rl_all = null;
    target.empty_view = null;
    target.iv_loding = null;

    // Clearing target last marks this binding as finished, which the check above relies on.
    this.target = null;
  }
}
