/*
 * Binds the views of a CourseActivity layout to the activity's fields, and clears those fields
 * again on unbind. The constructor looks up each of the eighteen ids in source with
 * Finder.findRequiredViewAsType and assigns the result straight to the matching target field. The
 * quoted "field '…'" text is only the label used in the error when a view is missing or has
 * another type. unbind must run at most once per binding, because it clears both the activity's
 * fields and its own reference.
 */
package com.calsafen.student;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;

public class CourseActivity_ViewBinding<T extends CourseActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks this binding as spent.
   */
  protected T target;

  /**
   * Lookups run in field order, so if any required view is absent, construction fails at that id
   * and the later fields stay unassigned.
   */
  public CourseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_course = finder.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_start_time = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_study_time = finder.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tv_study_time'", TextView.class);
    target.tv_finish = finder.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.tv_work = finder.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.tv_note = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_discuss = finder.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tv_discuss'", TextView.class);
    target.tv_pro = finder.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_grade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.shiyan = finder.findRequiredViewAsType(source, R.id.shiyan, "field 'shiyan'", TextView.class);
    target.tv_all_grade = finder.findRequiredViewAsType(source, R.id.tv_all_grade, "field 'tv_all_grade'", TextView.class);
    target.tv_ce_level = finder.findRequiredViewAsType(source, R.id.tv_ce_level, "field 'tv_ce_level'", TextView.class);
    target.tv_offline_time = finder.findRequiredViewAsType(source, R.id.tv_offline_time, "field 'tv_offline_time'", TextView.class);
    // The loading indicator is bound as the project's MonIndicator type, so the layout must
    // declare that class under this id or the typed lookup fails.
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_course = null;
    target.iv_back = null;
    target.tv_start_time = null;
    target.tv_study_time = null;
    target.tv_finish = null;
    target.tv_work = null;
    target.tv_note = null;
    target.tv_discuss = null;
    target.tv_pro = null;
    target.tv_score = null;
    target.tv_grade = null;
    target.shiyan = null;
    target.tv_all_grade = null;
    target.tv_ce_level = null;
    target.tv_offline_time = null;
    target.iv_loding = null;
    target.rl_all = null;
    target.empty_view = null;

    // Dropping the reference lets the activity be collected, and it makes any later unbind call
    // throw.
    this.target = null;
  }
}
