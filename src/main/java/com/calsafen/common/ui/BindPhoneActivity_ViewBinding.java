/*
 * Binds BindPhoneActivity's six annotated view fields by id and nulls them on unbind.
 */
package com.calsafen.common.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has another
   * type. Two field names differ from their ids: tv_title comes from R.id.title and iv_back from
   * R.id.iv_bind_back.
   */
  public BindPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_passnum = finder.findRequiredViewAsType(source, R.id.et_passnum, "field 'et_passnum'", EditText.class);
    target.tv_getnum = finder.findRequiredViewAsType(source, R.id.tv_getnum, "field 'tv_getnum'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.btn_sure = finder.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_bind_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_passnum = null;
    target.tv_getnum = null;
    target.tv_title = null;
    target.btn_sure = null;
    target.iv_back = null;

    this.target = null;
  }
}
