/*
 * Looks up the main screen's content frame, message count label and four tab groups (a layout,
 * icon and label each for home, study, message and mine) in the given source, and stores them in
 * the activity's fields. Unbind clears them again. Every lookup is required, so the constructor
 * must run after the activity's layout is in place. Unbind works once: it nulls target, so a
 * second call throws.
 */
package com.calsafen.common.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are bound; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is missing
    // from source or the view is not of the requested class. A layout change that drops or retypes
    // one of these views therefore breaks binding at once.
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.message_num = finder.findRequiredViewAsType(source, R.id.message_num, "field 'message_num'", TextView.class);
    target.ll_home = finder.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    target.iv_home = finder.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = finder.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.ll_study = finder.findRequiredViewAsType(source, R.id.ll_study, "field 'll_study'", LinearLayout.class);
    target.iv_study = finder.findRequiredViewAsType(source, R.id.iv_study, "field 'iv_study'", ImageView.class);
    target.tv_study = finder.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    target.ll_message = finder.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.iv_message = finder.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.tv_message = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.ll_mine = finder.findRequiredViewAsType(source, R.id.ll_mine, "field 'll_mine'", LinearLayout.class);
    target.iv_mine = finder.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", ImageView.class);
    target.tv_mine = finder.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references lets the views be collected even if the activity object itself
    // stays reachable.
    target.content = null;
    target.message_num = null;
    target.ll_home = null;
    target.iv_home = null;
    target.tv_home = null;
    target.ll_study = null;
    target.iv_study = null;
    target.tv_study = null;
    target.ll_message = null;
    target.iv_message = null;
    target.tv_message = null;
    target.ll_mine = null;
    target.iv_mine = null;
    target.tv_mine = null;

    this.target = null;
  }
}
