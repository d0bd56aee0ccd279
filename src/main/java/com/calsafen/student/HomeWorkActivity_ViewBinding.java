/*
 * Binds fourteen views of a HomeWorkActivity layout to the activity's fields, and clears them all
 * on unbind. The constructor resolves each id in source with Finder.findRequiredViewAsType and
 * writes the view into the matching target field. A missing id or a view of the wrong class makes
 * construction fail at that lookup. unbind can run only once, because it drops its own target
 * reference after clearing the fields.
 */
package com.calsafen.student;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.views.MyRecyclerView;
import com.calsafen.common.widget.EmptyView;

public class HomeWorkActivity_ViewBinding<T extends HomeWorkActivity> implements Unbinder {
  protected T target;

  /**
   * Fields are filled in the order listed, so a failing lookup leaves every field after it unset.
   */
  public HomeWorkActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btn_start_exam = finder.findRequiredViewAsType(source, R.id.btn_start_exam, "field 'btn_start_exam'", Button.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_cata_name = finder.findRequiredViewAsType(source, R.id.tv_cata_name, "field 'tv_cata_name'", TextView.class);
    target.tv_know_name = finder.findRequiredViewAsType(source, R.id.tv_know_name, "field 'tv_know_name'", TextView.class);
    target.tv_end_time = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_commit = finder.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_myclass = finder.findRequiredViewAsType(source, R.id.tv_myclass, "field 'tv_myclass'", TextView.class);
    // lv_exam is bound as the project's MyRecyclerView, so the layout must use that class under
    // this id.
    target.lv_exam = finder.findRequiredViewAsType(source, R.id.lv_exam, "field 'lv_exam'", MyRecyclerView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    // The ScrollView is bound as well, so the activity can reach the scroll container directly.
    target.scroll_view = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.tv_exam_time = finder.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tv_exam_time'", TextView.class);
    target.rl_center = finder.findRequiredViewAsType(source, R.id.rl_center, "field 'rl_center'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_start_exam = null;
    target.iv_back = null;
    target.tv_cata_name = null;
    target.tv_know_name = null;
    target.tv_end_time = null;
    target.tv_commit = null;
    target.tv_score = null;
    target.tv_myclass = null;
    target.lv_exam = null;
    target.empty_view = null;
    target.iv_loding = null;
    target.scroll_view = null;
    target.tv_exam_time = null;
    target.rl_center = null;

    // Releasing the reference lets the activity be collected once its fields are cleared.
    this.target = null;
  }
}
