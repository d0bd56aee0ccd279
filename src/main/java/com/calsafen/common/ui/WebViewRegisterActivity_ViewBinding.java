/*
 * Looks up the WebView and back icon through the Finder and assigns them to the activity's fields;
 * unbind clears both fields and drops the target.
 */
package com.calsafen.common.ui;

import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class WebViewRegisterActivity_ViewBinding<T extends WebViewRegisterActivity> implements Unbinder {
  protected T target;

  public WebViewRegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required, so a layout missing either id makes binding fail.
    target.wv_register = finder.findRequiredViewAsType(source, R.id.wv_register, "field 'wv_register'", WebView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wv_register = null;
    target.iv_back = null;

    this.target = null;
  }
}
