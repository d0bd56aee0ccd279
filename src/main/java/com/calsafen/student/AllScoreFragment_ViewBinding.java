/*
 * Looks up in source each view that the AllScoreFragment fields need and stores it in those
 * fields, then clears them again on unbind. The constructor does all lookups at once, and unbind
 * may run only once per instance.
 */
package com.calsafen.student;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AllScoreFragment_ViewBinding<T extends AllScoreFragment> implements Unbinder {
  /**
   * The bound fragment. It becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  public AllScoreFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or holds a view of another class, so a
    // layout lacking any of these eighteen ids cannot be bound. The quoted field name is used in
    // that failure's message.
    target.tv_course = finder.findRequiredViewAsType(source, R.id.tv_course, "field 'tv_course'", TextView.class);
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
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.rl_all = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  /**
   * Nulls all eighteen fields so the fragment no longer holds references to these views. A second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_course = null;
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
    target.refreshLayout = null;

    // Clearing target last marks this binding as used up.
    this.target = null;
  }
}
