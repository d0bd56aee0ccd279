/*
 * Binds TeacherCourseActivity's thirteen view fields to the views with matching ids in the given
 * source, and clears them again on unbind. Each lookup is required and type-checked. A layout that
 * lacks one of these ids, or holds a view of another type there, therefore fails binding with an
 * exception naming the field. The binding keeps the activity as its target until unbind runs.
 */
package com.calsafen.teacher;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;

public class TeacherCourseActivity_ViewBinding<T extends TeacherCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup runs in the constructor, so the fields are set as soon as the binding object
   * exists.
   */
  public TeacherCourseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rcy_tab = finder.findRequiredViewAsType(source, R.id.rcy_tab, "field 'rcy_tab'", RecyclerView.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.iv_top = finder.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_classname = finder.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
    target.tv_teacher = finder.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
    target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rl_mainpic = finder.findRequiredViewAsType(source, R.id.rl_mainpic, "field 'rl_mainpic'", RelativeLayout.class);
    target.rl_left_bottom = finder.findRequiredViewAsType(source, R.id.rl_left_bottom, "field 'rl_left_bottom'", RelativeLayout.class);
    target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the activity drop its references to the layout's views.
    target.rcy_tab = null;
    target.mViewPager = null;
    target.iv_top = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_classname = null;
    target.tv_teacher = null;
    target.tv_num = null;
    target.rl_mainpic = null;
    target.rl_left_bottom = null;
    target.rl_all = null;
    target.empty_view = null;
    target.iv_loding = null;

    // Dropping target releases the activity and marks this binding as cleared.
    this.target = null;
  }
}
