/*
 * Wires a MessageFragment's view fields to the views in its inflated layout, and clears them again
 * on unbind. The constructor looks up each view by resource id inside source through the Finder
 * and stores it on the target. unbind later sets each of those fields back to null. The binding
 * keeps the target between the two calls, so unbind works once after construction.
 */
package com.calsafen.common.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  /**
   * Set from construction until the first unbind; null means the bindings were already cleared.
   */
  protected T target;

  public MessageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error. A layout change that drops or
    // retypes one of these views therefore fails at construction.
    target.tv_delete = finder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", ImageView.class);
    target.rb_sysnew = finder.findRequiredViewAsType(source, R.id.rb_sysnew, "field 'rb_sysnew'", RadioButton.class);
    target.rb_mynew = finder.findRequiredViewAsType(source, R.id.rb_mynew, "field 'rb_mynew'", RadioButton.class);
    target.gr_study = finder.findRequiredViewAsType(source, R.id.gr_study, "field 'gr_study'", RadioGroup.class);
    target.lv_message = finder.findRequiredViewAsType(source, R.id.lv_message, "field 'lv_message'", ListView.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.empty_iv_nodata = finder.findRequiredViewAsType(source, R.id.empty_iv_nodata, "field 'empty_iv_nodata'", ImageView.class);
    target.empty_nodata_notice = finder.findRequiredViewAsType(source, R.id.empty_nodata_notice, "field 'empty_nodata_notice'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_mymessage_root = finder.findRequiredViewAsType(source, R.id.ll_mymessage_root, "field 'll_mymessage_root'", LinearLayout.class);
    target.ll_sysmessage_root = finder.findRequiredViewAsType(source, R.id.ll_sysmessage_root, "field 'll_sysmessage_root'", LinearLayout.class);
    target.tv_mymessage = finder.findRequiredViewAsType(source, R.id.tv_mymessage, "field 'tv_mymessage'", TextView.class);
    target.tv_sysmessage = finder.findRequiredViewAsType(source, R.id.tv_sysmessage, "field 'tv_sysmessage'", TextView.class);
    // v_myline and v_sysline are fetched as plain views with no type check, so any view class in
    // the layout satisfies them.
    target.v_myline = finder.findRequiredView(source, R.id.v_myline, "field 'v_myline'");
    target.v_sysline = finder.findRequiredView(source, R.id.v_sysline, "field 'v_sysline'");
    target.tv_notice_content = finder.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tv_notice_content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check after target was nulled below, and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_delete = null;
    target.rb_sysnew = null;
    target.rb_mynew = null;
    target.gr_study = null;
    target.lv_message = null;
    target.empty_view = null;
    target.iv_loding = null;
    target.empty_iv_nodata = null;
    target.empty_nodata_notice = null;
    target.refreshLayout = null;
    target.ll_mymessage_root = null;
    target.ll_sysmessage_root = null;
    target.tv_mymessage = null;
    target.tv_sysmessage = null;
    target.v_myline = null;
    target.v_sysline = null;
    target.tv_notice_content = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
