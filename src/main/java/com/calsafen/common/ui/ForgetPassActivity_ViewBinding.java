/*
 * Assigns ForgetPassActivity's seven view fields from their layout ids when it is built, and
 * clears them on unbind. findRequiredViewAsType looks each id up in the source and casts it to the
 * field's type. The description string names the field in the error ButterKnife raises when a view
 * is missing or of another type.
 */
package com.calsafen.common.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class ForgetPassActivity_ViewBinding<T extends ForgetPassActivity> implements Unbinder {
  protected T target;

  public ForgetPassActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws during construction if the layout lacks the id, so the layout and these
    // fields must change together.
    target.tv_close = finder.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
    target.btn_send_code = finder.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btn_send_code'", Button.class);
    target.iv_code = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.et_image_code = finder.findRequiredViewAsType(source, R.id.et_image_code, "field 'et_image_code'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_close = null;
    target.btn_next_step = null;
    target.btn_send_code = null;
    target.iv_code = null;
    target.et_image_code = null;
    target.et_phone = null;
    target.et_code = null;

    this.target = null;
  }
}
