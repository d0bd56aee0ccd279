/*
 * Binds the back icon, the send label and the current, new and confirm password inputs into the
 * activity's fields, each lookup required. Unbind nulls all five, and a repeated unbind throws
 * because target was cleared.
 */
package com.calsafen.common.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class RePsdActivity_ViewBinding<T extends RePsdActivity> implements Unbinder {
  protected T target;

  public RePsdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    // The three inputs are looked up as EditText, so a layout that uses another view class for
    // them fails here with the quoted field description.
    target.et_psd = finder.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
    target.et_new_psd = finder.findRequiredViewAsType(source, R.id.et_new_psd, "field 'et_new_psd'", EditText.class);
    target.et_sure_psd = finder.findRequiredViewAsType(source, R.id.et_sure_psd, "field 'et_sure_psd'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_send = null;
    target.et_psd = null;
    target.et_new_psd = null;
    target.et_sure_psd = null;

    this.target = null;
  }
}
