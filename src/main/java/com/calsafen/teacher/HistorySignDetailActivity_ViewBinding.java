/*
 * Butter Knife binding for HistorySignDetailActivity. The constructor looks up each annotated view
 * id in source and assigns the view to the matching activity field, and unbind sets those same
 * fields back to null. The activity is held in target between the two calls, so unbind can succeed
 * only once per binding.
 */
package com.calsafen.teacher;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

// Generated code from Butter Knife. Do not modify!
public class HistorySignDetailActivity_ViewBinding<T extends HistorySignDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  public HistorySignDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup passes the view id, a description naming the field for error messages, and the
    // expected class. Being a required lookup, it fails with an exception naming the field when
    // the id is absent from source, instead of leaving the field unset.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cateory = finder.findRequiredViewAsType(source, R.id.tv_cateory, "field 'tv_cateory'", TextView.class);
    target.tv_course_num = finder.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tv_course_num'", TextView.class);
    target.tv_sign_time = finder.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tv_sign_time'", TextView.class);
    target.tv_start_class = finder.findRequiredViewAsType(source, R.id.tv_start_class, "field 'tv_start_class'", TextView.class);
    target.tv_sign_range = finder.findRequiredViewAsType(source, R.id.tv_sign_range, "field 'tv_sign_range'", TextView.class);
    target.tv_late_range = finder.findRequiredViewAsType(source, R.id.tv_late_range, "field 'tv_late_range'", TextView.class);
    target.tv_course_people = finder.findRequiredViewAsType(source, R.id.tv_course_people, "field 'tv_course_people'", TextView.class);
    target.tv_signed = finder.findRequiredViewAsType(source, R.id.tv_signed, "field 'tv_signed'", TextView.class);
    target.tv_signed_list = finder.findRequiredViewAsType(source, R.id.tv_signed_list, "field 'tv_signed_list'", TextView.class);
    target.tv_late = finder.findRequiredViewAsType(source, R.id.tv_late, "field 'tv_late'", TextView.class);
    target.tv_late_list = finder.findRequiredViewAsType(source, R.id.tv_late_list, "field 'tv_late_list'", TextView.class);
    target.tv_no_signed = finder.findRequiredViewAsType(source, R.id.tv_no_signed, "field 'tv_no_signed'", TextView.class);
    target.tv_no_signed_list = finder.findRequiredViewAsType(source, R.id.tv_no_signed_list, "field 'tv_no_signed_list'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_cateory = null;
    target.tv_course_num = null;
    target.tv_sign_time = null;
    target.tv_start_class = null;
    target.tv_sign_range = null;
    target.tv_late_range = null;
    target.tv_course_people = null;
    target.tv_signed = null;
    target.tv_signed_list = null;
    target.tv_late = null;
    target.tv_late_list = null;
    target.tv_no_signed = null;
    target.tv_no_signed_list = null;
    target.iv_back = null;

    // Clearing target drops this object's reference to the activity and makes any further unbind
    // hit the check above.
    this.target = null;
  }
}
