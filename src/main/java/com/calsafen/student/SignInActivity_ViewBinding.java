/*
 * Fills each of SignInActivity's ten @BindView fields by looking up its id in the given source and
 * casting the view to the field's type, then clears them again on unbind. The finder's required
 * lookup throws at bind time when the layout lacks an id, and its message names the field. The
 * binding holds the activity until unbind, which nulls every field and then its own reference, so
 * a second unbind throws.
 */
package com.calsafen.student;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The type parameter lets the same binding serve SignInActivity and its subclasses.
 */
public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  protected T target;

  public SignInActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.gr_signin = finder.findRequiredViewAsType(source, R.id.gr_signin, "field 'gr_signin'", RadioGroup.class);
    target.lv_sign = finder.findRequiredViewAsType(source, R.id.lv_sign, "field 'lv_sign'", RecyclerView.class);
    target.lv_history = finder.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", ListView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.rl_list = finder.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.empty_nodata_notice = finder.findRequiredViewAsType(source, R.id.empty_nodata_notice, "field 'empty_nodata_notice'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_iv_nodata = finder.findRequiredViewAsType(source, R.id.empty_iv_nodata, "field 'empty_iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.gr_signin = null;
    target.lv_sign = null;
    target.lv_history = null;
    target.empty_view = null;
    target.rl_list = null;
    target.iv_loding = null;
    target.empty_nodata_notice = null;
    target.refreshLayout = null;
    target.empty_iv_nodata = null;

    this.target = null;
  }
}
