/*
 * Assigns PublicColumnDetailActivity's four view fields from the source in the constructor and
 * clears them in unbind. It keeps the target so unbind knows what to reset.
 */
package com.calsafen.student;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class PublicColumnDetailActivity_ViewBinding<T extends PublicColumnDetailActivity> implements Unbinder {
  protected T target;

  public PublicColumnDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_second_title = finder.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tv_second_title'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // iv_back is bound as an ImageView here, so activity_detail_pro must hold an ImageView with
    // this id or the lookup throws.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_second_title = null;
    target.tv_content = null;
    target.iv_back = null;

    this.target = null;
  }
}
