/*
 * Binds the rebind and unbind labels, the phone label and the back icon into the activity's fields
 * with required lookups; unbind nulls them. A second unbind throws, since target is already null.
 */
package com.calsafen.common.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class ReBindPhoneActivity_ViewBinding<T extends ReBindPhoneActivity> implements Unbinder {
  protected T target;

  public ReBindPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field
    // description.
    target.tv_rebind = finder.findRequiredViewAsType(source, R.id.tv_rebind, "field 'tv_rebind'", TextView.class);
    target.tv_deleteBind = finder.findRequiredViewAsType(source, R.id.tv_deleteBind, "field 'tv_deleteBind'", TextView.class);
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_rebind = null;
    target.tv_deleteBind = null;
    target.tv_phone = null;
    target.iv_back = null;

    this.target = null;
  }
}
