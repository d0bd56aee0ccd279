/*
 * Binds ManageSignActivity's fourteen view fields by id from the source and nulls them all on
 * unbind(). The constructor does all the lookups at once and fails on the first id that is missing
 * or has the wrong type. After unbind() the target's fields are null, so code that runs later,
 * such as a network callback, must not touch them.
 */
package com.calsafen.teacher;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MonIndicator;
import com.calsafen.common.views.XCDropDownListView;
import com.calsafen.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ManageSignActivity_ViewBinding<T extends ManageSignActivity> implements Unbinder {
  /**
   * Held only until unbind(), which also uses it to detect a repeated call.
   */
  protected T target;

  public ManageSignActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws here and stops the
    // binding.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // iv_loding, empty_nodata_notice and empty_iv_nodata are looked up through the whole tree
    // under source. They resolve only if a view with that id, such as one in empty_view's inflated
    // layout, exists by the time binding runs.
    target.iv_loding = finder.findRequiredViewAsType(source, R.id.iv_loding, "field 'iv_loding'", MonIndicator.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.tv_add_sign = finder.findRequiredViewAsType(source, R.id.tv_add_sign, "field 'tv_add_sign'", TextView.class);
    target.gr_signin = finder.findRequiredViewAsType(source, R.id.gr_signin, "field 'gr_signin'", RadioGroup.class);
    // lv_sign is a SwipeMenuRecyclerView, while lv_history is a plain ListView.
    target.lv_sign = finder.findRequiredViewAsType(source, R.id.lv_sign, "field 'lv_sign'", SwipeMenuRecyclerView.class);
    target.lv_history = finder.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", ListView.class);
    target.rl_history_top = finder.findRequiredViewAsType(source, R.id.rl_history_top, "field 'rl_history_top'", RelativeLayout.class);
    // Two separate drop-down views with their own ids, so each can be set up on its own.
    target.drop_down_list_view = finder.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'drop_down_list_view'", XCDropDownListView.class);
    target.drop_down_list_view1 = finder.findRequiredViewAsType(source, R.id.drop_down_list_view1, "field 'drop_down_list_view1'", XCDropDownListView.class);
    target.rl_list = finder.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    // Typed as the RefreshLayout interface, so the view found must implement it.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.empty_nodata_notice = finder.findRequiredViewAsType(source, R.id.empty_nodata_notice, "field 'empty_nodata_notice'", TextView.class);
    target.empty_iv_nodata = finder.findRequiredViewAsType(source, R.id.empty_iv_nodata, "field 'empty_iv_nodata'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), which would otherwise act on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.iv_loding = null;
    target.empty_view = null;
    target.tv_add_sign = null;
    target.gr_signin = null;
    target.lv_sign = null;
    target.lv_history = null;
    target.rl_history_top = null;
    target.drop_down_list_view = null;
    target.drop_down_list_view1 = null;
    target.rl_list = null;
    target.refreshLayout = null;
    target.empty_nodata_notice = null;
    target.empty_iv_nodata = null;

    // Dropping the target lets the activity be collected even if this binder outlives it.
    this.target = null;
  }
}
