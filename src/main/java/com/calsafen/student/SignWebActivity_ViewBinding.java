/*
 * Binds the sign page's WebView and back ImageView from a view source into a SignWebActivity. The
 * constructor assigns both fields, and unbind nulls them and drops the target, so unbind works
 * only once.
 */
package com.calsafen.student;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class SignWebActivity_ViewBinding<T extends SignWebActivity> implements Unbinder {
  protected T target;

  public SignWebActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.wv_sign = finder.findRequiredViewAsType(source, R.id.wv_sign, "field 'wv_sign'", WebView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv_sign = null;
    target.iv_back = null;

    this.target = null;
  }
}
