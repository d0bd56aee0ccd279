/*
 * Finds the three TextViews of SendToMailActivity by id and assigns them to its fields. The
 * required lookup fails if any view is missing or has a different type. unbind sets those fields
 * to null and drops the target.
 */
package com.calsafen.common.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class SendToMailActivity_ViewBinding<T extends SendToMailActivity> implements Unbinder {
  protected T target;

  public SendToMailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_mid = finder.findRequiredViewAsType(source, R.id.tv_mid, "field 'tv_mid'", TextView.class);
    target.tv_close = finder.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.btnGetcode = finder.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_mid = null;
    target.tv_close = null;
    target.btnGetcode = null;

    this.target = null;
  }
}
