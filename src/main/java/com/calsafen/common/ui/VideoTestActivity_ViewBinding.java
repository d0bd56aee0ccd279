/*
 * Looks up the activity's two views through the Finder and assigns them to its fields; unbind
 * clears both fields and drops the target.
 */
package com.calsafen.common.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.widget.MyListView;

public class VideoTestActivity_ViewBinding<T extends VideoTestActivity> implements Unbinder {
  protected T target;

  public VideoTestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required, so a layout missing either id makes binding fail.
    target.tv_know = finder.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", TextView.class);
    target.lv_video_test = finder.findRequiredViewAsType(source, R.id.lv_video_test, "field 'lv_video_test'", MyListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_know = null;
    target.lv_video_test = null;

    this.target = null;
  }
}
