/*
 * Fills the four view fields of a ChangePassActivity from the layout in source and stores the
 * target. unbind nulls those fields and the target, and it may be called once.
 */
package com.calsafen.common.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class ChangePassActivity_ViewBinding<T extends ChangePassActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view is not of the given class.
   */
  public ChangePassActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_close = finder.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.btn_commit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.et_second_pass = finder.findRequiredViewAsType(source, R.id.et_second_pass, "field 'et_second_pass'", EditText.class);
    target.et_new_pass = finder.findRequiredViewAsType(source, R.id.et_new_pass, "field 'et_new_pass'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_close = null;
    target.btn_commit = null;
    target.et_second_pass = null;
    target.et_new_pass = null;

    this.target = null;
  }
}
