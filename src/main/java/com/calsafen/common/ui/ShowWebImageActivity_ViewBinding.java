/*
 * Butter Knife binding that finds the required image view by id in the given source and assigns it
 * to the activity's field. unbind clears that field and drops the target.
 */
package com.calsafen.common.ui;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

/**
 * Fills ShowWebImageActivity's image view from the layout; the view is required.
 */
public class ShowWebImageActivity_ViewBinding<T extends ShowWebImageActivity> implements Unbinder {
  protected T target;

  public ShowWebImageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.show_webimage_imageview = finder.findRequiredViewAsType(source, R.id.show_webimage_imageview, "field 'show_webimage_imageview'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.show_webimage_imageview = null;

    this.target = null;
  }
}
