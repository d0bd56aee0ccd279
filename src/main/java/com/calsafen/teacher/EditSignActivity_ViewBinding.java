/*
 * Looks up eleven views of EditSignActivity by resource id, each cast to the type its field
 * declares, and stores them in those fields. unbind nulls the same fields and drops the target, so
 * a later call fails.
 */
package com.calsafen.teacher;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.NumberPickerView;
import com.calsafen.common.views.XCDropDownListView;
import com.suke.widget.SwitchButton;

public class EditSignActivity_ViewBinding<T extends EditSignActivity> implements Unbinder {
  /**
   * Non-null until unbind runs; null then marks the bindings as cleared.
   */
  protected T target;

  public EditSignActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // With Butter Knife, findRequiredViewAsType fails when the id is absent or the view has
    // another type; the quoted text names the field in that error.
    target.iv_calendar = finder.findRequiredViewAsType(source, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_choose_time = finder.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
    target.dropDownListView1 = finder.findRequiredViewAsType(source, R.id.drop_down_list_view1, "field 'dropDownListView1'", XCDropDownListView.class);
    target.purchase_num1 = finder.findRequiredViewAsType(source, R.id.purchase_num1, "field 'purchase_num1'", NumberPickerView.class);
    target.purchase_num2 = finder.findRequiredViewAsType(source, R.id.purchase_num2, "field 'purchase_num2'", NumberPickerView.class);
    target.purchase_num3 = finder.findRequiredViewAsType(source, R.id.purchase_num3, "field 'purchase_num3'", TextView.class);
    target.tv_save = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.switch_button = finder.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.purchase_num4 = finder.findRequiredViewAsType(source, R.id.purchase_num4, "field 'purchase_num4'", NumberPickerView.class);
    target.dropDownListView = finder.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'dropDownListView'", XCDropDownListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_calendar = null;
    target.iv_back = null;
    target.tv_choose_time = null;
    target.dropDownListView1 = null;
    target.purchase_num1 = null;
    target.purchase_num2 = null;
    target.purchase_num3 = null;
    target.tv_save = null;
    target.switch_button = null;
    target.purchase_num4 = null;
    target.dropDownListView = null;

    // Dropping the reference lets the check above catch a second unbind.
    this.target = null;
  }
}
