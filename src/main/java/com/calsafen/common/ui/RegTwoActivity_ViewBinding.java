/*
 * Fills every view field of a RegTwoActivity by id when constructed, and sets those fields back to
 * null in unbind. Each lookup uses findRequiredViewAsType, so a missing id or a view of the wrong
 * type throws at bind time, and the quoted field name in the message shows which field failed.
 */
package com.calsafen.common.ui;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.suke.widget.SwitchButton;

public class RegTwoActivity_ViewBinding<T extends RegTwoActivity> implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public RegTwoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Sets all eighteen fields the activity marks with @BindView; adding such a field means adding
    // its lookup here and its clearing in unbind.
    target.tv_close = finder.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_isshcool = finder.findRequiredViewAsType(source, R.id.tv_isshcool, "field 'tv_isshcool'", TextView.class);
    target.rl_no_school = finder.findRequiredViewAsType(source, R.id.rl_no_school, "field 'rl_no_school'", RelativeLayout.class);
    target.rl_mid = finder.findRequiredViewAsType(source, R.id.rl_mid, "field 'rl_mid'", RelativeLayout.class);
    target.rl_bottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.ll_edu_level = finder.findRequiredViewAsType(source, R.id.ll_edu_level, "field 'll_edu_level'", RelativeLayout.class);
    target.ll_edu_level1 = finder.findRequiredViewAsType(source, R.id.ll_edu_level1, "field 'll_edu_level1'", RelativeLayout.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_edu_level = finder.findRequiredViewAsType(source, R.id.tv_edu_level, "field 'tv_edu_level'", TextView.class);
    target.tv_edu_level1 = finder.findRequiredViewAsType(source, R.id.tv_edu_level1, "field 'tv_edu_level1'", TextView.class);
    target.switch_button = finder.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.ll_local = finder.findRequiredViewAsType(source, R.id.ll_local, "field 'll_local'", RelativeLayout.class);
    target.tv_city = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_boy = finder.findRequiredViewAsType(source, R.id.tv_boy, "field 'tv_boy'", TextView.class);
    target.tv_girl = finder.findRequiredViewAsType(source, R.id.tv_girl, "field 'tv_girl'", TextView.class);
    target.ll_work = finder.findRequiredViewAsType(source, R.id.ll_work, "field 'll_work'", RelativeLayout.class);
    target.tv_work = finder.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.btn_next_step = finder.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws rather than passing quietly, because target is set to null at
    // the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views once unbinding has happened.
    target.tv_close = null;
    target.tv_isshcool = null;
    target.rl_no_school = null;
    target.rl_mid = null;
    target.rl_bottom = null;
    target.ll_edu_level = null;
    target.ll_edu_level1 = null;
    target.tv_date = null;
    target.tv_edu_level = null;
    target.tv_edu_level1 = null;
    target.switch_button = null;
    target.ll_local = null;
    target.tv_city = null;
    target.tv_boy = null;
    target.tv_girl = null;
    target.ll_work = null;
    target.tv_work = null;
    target.btn_next_step = null;

    this.target = null;
  }
}
