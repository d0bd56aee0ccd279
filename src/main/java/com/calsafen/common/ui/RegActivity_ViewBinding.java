/*
 * Binds the close label and the next-step button into the activity's fields with required lookups,
 * and nulls them on unbind. Unbind can run once, as it clears target and a second call throws.
 */
package com.calsafen.common.ui;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class RegActivity_ViewBinding<T extends RegActivity> implements Unbinder {
  protected T target;

  public RegActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_close = finder.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_close = null;
    target.btn_next_step = null;

    this.target = null;
  }
}
