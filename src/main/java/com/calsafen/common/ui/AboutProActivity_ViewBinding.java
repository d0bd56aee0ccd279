/*
 * Binds AboutProActivity's annotated view fields to views found in source and clears them again on
 * unbind.
 */
package com.calsafen.common.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class AboutProActivity_ViewBinding<T extends AboutProActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup goes through findRequiredViewAsType, which throws if the id is absent or the view
   * is not the given type; the string names the field in that error.
   */
  public AboutProActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_logo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_update = finder.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    // The layout id tv_content fills tv_content_mid, not the activity's tv_content field, which
    // belongs to the update popup.
    target.tv_content_mid = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content_mid'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.iv_logo = null;
    target.tv_version = null;
    target.tv_update = null;
    target.tv_content_mid = null;

    this.target = null;
  }
}
