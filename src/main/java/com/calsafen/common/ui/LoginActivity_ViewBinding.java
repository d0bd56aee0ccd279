/*
 * Assigns each of LoginActivity's bound view fields by looking up its layout id in the source, and
 * sets them all back to null on unbind. Unbind may run only once, because it drops the target
 * reference.
 */
package com.calsafen.common.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.CircleImageView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name identifies which
    // binding failed if one is missing.
    target.et_username = finder.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_psd = finder.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
    target.tv_signin = finder.findRequiredViewAsType(source, R.id.tv_signin, "field 'tv_signin'", TextView.class);
    target.tv_login = finder.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.iv_qq = finder.findRequiredViewAsType(source, R.id.iv_qq, "field 'iv_qq'", CircleImageView.class);
    target.iv_wechat = finder.findRequiredViewAsType(source, R.id.iv_wechat, "field 'iv_wechat'", CircleImageView.class);
    target.tv_choose_client = finder.findRequiredViewAsType(source, R.id.tv_choose_client, "field 'tv_choose_client'", TextView.class);
    target.tv_notice_client = finder.findRequiredViewAsType(source, R.id.tv_notice_client, "field 'tv_notice_client'", TextView.class);
    target.tv_notice = finder.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_forget_pass = finder.findRequiredViewAsType(source, R.id.tv_forget_pass, "field 'tv_forget_pass'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_username = null;
    target.et_psd = null;
    target.tv_signin = null;
    target.tv_login = null;
    target.tv_version = null;
    target.iv_qq = null;
    target.iv_wechat = null;
    target.tv_choose_client = null;
    target.tv_notice_client = null;
    target.tv_notice = null;
    target.tv_forget_pass = null;

    // Dropping the target releases the activity and marks this binding as cleared.
    this.target = null;
  }
}
