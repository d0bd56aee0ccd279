/*
 * Fills the five view fields of a FeedBackActivity from the layout in source and stores the
 * target. unbind nulls those fields and then the target, and it may be called once.
 */
package com.calsafen.common.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  public FeedBackActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The iv_back id is looked up as a TextView, so this lookup throws unless the layout's iv_back
    // view is a TextView.
    target.tv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'tv_back'", TextView.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.et_title = finder.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_comment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_back = null;
    target.tv_send = null;
    target.et_title = null;
    target.et_comment = null;
    target.et_phone = null;

    this.target = null;
  }
}
