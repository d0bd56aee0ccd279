/*
 * Fills every view field of a TeacherMessageFragment from a view source, and clears them all again
 * on unbind. The constructor looks up each field by its layout id through the Finder, which checks
 * that the view exists and has the declared type. A layout that lacks any of these ids therefore
 * fails at bind time, not at first use. This object is the Unbinder, and its unbind may run only
 * once.
 */
package com.calsafen.teacher;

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

public class TeacherMessageFragment_ViewBinding<T extends TeacherMessageFragment> implements Unbinder {
  /**
   * Kept so that unbind can reach the same fragment; once it is set to null, it also serves as the
   * marker that unbinding has already happened.
   */
  protected T target;

  public TeacherMessageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field in the Finder's error when the id is missing or the
    // view has another type.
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
    // The two line views need no cast, so they are looked up as plain View objects and only their
    // presence is checked.
    target.v_myline = finder.findRequiredView(source, R.id.v_myline, "field 'v_myline'");
    target.v_sysline = finder.findRequiredView(source, R.id.v_sysline, "field 'v_sysline'");
    target.tv_notice_content = finder.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tv_notice_content'", TextView.class);
  }

  /**
   * Drops each view reference so the fragment holds no views after its view hierarchy is gone.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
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

    // Clearing the reference last marks this binding as spent, so it no longer keeps the fragment
    // reachable.
    this.target = null;
  }
}
