/*
 * Sets and clears the twelve view fields of AddSignActivity. The constructor looks up each id in
 * source and assigns the found view to its field, and unbind nulls them all.
 */
package com.calsafen.teacher;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.NumberPickerView;
import com.calsafen.common.views.XCDropDownListView;
import com.suke.widget.SwitchButton;

public class AddSignActivity_ViewBinding<T extends AddSignActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * findRequiredViewAsType needs each id to be present in source with the given view type. The
   * quoted field name identifies the field in its error message.
   */
  public AddSignActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_calendar = finder.findRequiredViewAsType(source, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_choose_time = finder.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
    target.purchase_num1 = finder.findRequiredViewAsType(source, R.id.purchase_num1, "field 'purchase_num1'", NumberPickerView.class);
    target.purchase_num2 = finder.findRequiredViewAsType(source, R.id.purchase_num2, "field 'purchase_num2'", NumberPickerView.class);
    target.purchase_num3 = finder.findRequiredViewAsType(source, R.id.purchase_num3, "field 'purchase_num3'", TextView.class);
    target.tv_save = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.switch_button = finder.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.purchase_num4 = finder.findRequiredViewAsType(source, R.id.purchase_num4, "field 'purchase_num4'", NumberPickerView.class);
    target.rl_choose_time = finder.findRequiredViewAsType(source, R.id.rl_choose_time, "field 'rl_choose_time'", RelativeLayout.class);
    target.dropDownListView = finder.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'dropDownListView'", XCDropDownListView.class);
    target.dropDownListView1 = finder.findRequiredViewAsType(source, R.id.drop_down_list_view1, "field 'dropDownListView1'", XCDropDownListView.class);
  }

  /**
   * Nulls every view field so the activity no longer holds its views, then drops target. A second
   * call finds target null and throws IllegalStateException.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_calendar = null;
    target.iv_back = null;
    target.tv_choose_time = null;
    target.purchase_num1 = null;
    target.purchase_num2 = null;
    target.purchase_num3 = null;
    target.tv_save = null;
    target.switch_button = null;
    target.purchase_num4 = null;
    target.rl_choose_time = null;
    target.dropDownListView = null;
    target.dropDownListView1 = null;

    this.target = null;
  }
}
