/*
 * Binds and unbinds the annotated view fields of StuDetailActivity. The constructor looks up each
 * required view by its resource id, checks it against the expected widget type, and writes it
 * straight into the activity's package-private field. unbind sets every one of those fields back
 * to null and drops the target. The target field doubles as a one-shot flag, so a second unbind
 * throws instead of silently doing nothing. The string given with each lookup names the field, for
 * use in the library's error message when that view is missing.
 */
package com.calsafen.teacher;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

/**
 * Provides unbinding from the {@link com.calsafen.teacher.StuDetailActivity} class
 * instances.
 */
@SuppressWarnings("ALL")
public class StuDetailActivity_ViewBinding<T extends StuDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  public StuDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_send_message = finder.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tv_send_message'", TextView.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_stu_info = finder.findRequiredViewAsType(source, R.id.tv_stu_info, "field 'tv_stu_info'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_homework = finder.findRequiredViewAsType(source, R.id.tv_homework, "field 'tv_homework'", TextView.class);
    target.tv_cata_over = finder.findRequiredViewAsType(source, R.id.tv_cata_over, "field 'tv_cata_over'", TextView.class);
    target.tv_avg_score = finder.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'tv_avg_score'", TextView.class);
    target.tv_grade_score = finder.findRequiredViewAsType(source, R.id.tv_grade_score, "field 'tv_grade_score'", TextView.class);
    target.tv_all_score = finder.findRequiredViewAsType(source, R.id.tv_all_score, "field 'tv_all_score'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice. The second call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_send_message = null;
    target.tv_score = null;
    target.tv_stu_info = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_homework = null;
    target.tv_cata_over = null;
    target.tv_avg_score = null;
    target.tv_grade_score = null;
    target.tv_all_score = null;

    // Cleared last, so a repeated unbind call hits the guard above.
    this.target = null;
  }
}
