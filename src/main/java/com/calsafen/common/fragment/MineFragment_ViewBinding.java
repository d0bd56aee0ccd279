/*
 * Binds a MineFragment's view fields to views found by resource id in its layout, then clears them
 * on unbind. The constructor stores the fragment, then assigns each field from a typed Finder
 * lookup on source. unbind reverses this by nulling the same fields and dropping the fragment.
 * Because the fragment is kept only between these two steps, unbind works once and a second call
 * throws.
 */
package com.calsafen.common.fragment;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.CircleImageView;
import com.calsafen.common.widget.EmptyView;
import com.suke.widget.SwitchButton;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null only from construction until the first unbind.
   */
  protected T target;

  public MineFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the found view does not match the
    // class given, and the quoted field name tells which one failed.
    target.tv_cache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_stu_info = finder.findRequiredViewAsType(source, R.id.tv_stu_info, "field 'tv_stu_info'", TextView.class);
    target.rl_feedback = finder.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
    target.rl_usual_pro = finder.findRequiredViewAsType(source, R.id.rl_usual_pro, "field 'rl_usual_pro'", RelativeLayout.class);
    // rl_repsd, rl_stu_info, rl_rebind and rl_my_book are cast to LinearLayout, unlike the other
    // rl_ fields, so their layout elements must be LinearLayouts despite the shared prefix.
    target.rl_repsd = finder.findRequiredViewAsType(source, R.id.rl_repsd, "field 'rl_repsd'", LinearLayout.class);
    target.rl_stu_info = finder.findRequiredViewAsType(source, R.id.rl_stu_info, "field 'rl_stu_info'", LinearLayout.class);
    target.rl_rebind = finder.findRequiredViewAsType(source, R.id.rl_rebind, "field 'rl_rebind'", LinearLayout.class);
    target.rl_aboutpro = finder.findRequiredViewAsType(source, R.id.rl_aboutpro, "field 'rl_aboutpro'", RelativeLayout.class);
    target.rl_my_book = finder.findRequiredViewAsType(source, R.id.rl_my_book, "field 'rl_my_book'", LinearLayout.class);
    target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The field switchButton is bound to the id switch_button, and switchButton1 to
    // switch_button1, so a rename on either side must keep this pairing in step.
    target.switchButton = finder.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.rl_switch = finder.findRequiredViewAsType(source, R.id.rl_switch, "field 'rl_switch'", RelativeLayout.class);
    target.switchButton1 = finder.findRequiredViewAsType(source, R.id.switch_button1, "field 'switchButton1'", SwitchButton.class);
    target.switch_button_video = finder.findRequiredViewAsType(source, R.id.switch_button_video, "field 'switch_button_video'", SwitchButton.class);
    target.rl_switch1 = finder.findRequiredViewAsType(source, R.id.rl_switch1, "field 'rl_switch1'", RelativeLayout.class);
    target.iv_head_image = finder.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", CircleImageView.class);
    target.tv_changeimage = finder.findRequiredViewAsType(source, R.id.tv_changeimage, "field 'tv_changeimage'", TextView.class);
    target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.rl_to_line = finder.findRequiredViewAsType(source, R.id.rl_to_line, "field 'rl_to_line'", RelativeLayout.class);
    target.btn_out_login = finder.findRequiredViewAsType(source, R.id.btn_out_login, "field 'btn_out_login'", Button.class);
    target.tv_school = finder.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.rl_play_setting = finder.findRequiredViewAsType(source, R.id.rl_play_setting, "field 'rl_play_setting'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here. A field added there must be added here
    // too, or the fragment keeps that view after unbinding.
    target.tv_cache = null;
    target.tv_stu_info = null;
    target.rl_feedback = null;
    target.rl_usual_pro = null;
    target.rl_repsd = null;
    target.rl_stu_info = null;
    target.rl_rebind = null;
    target.rl_aboutpro = null;
    target.rl_my_book = null;
    target.empty_view = null;
    target.scrollView = null;
    target.switchButton = null;
    target.rl_switch = null;
    target.switchButton1 = null;
    target.switch_button_video = null;
    target.rl_switch1 = null;
    target.iv_head_image = null;
    target.tv_changeimage = null;
    target.username = null;
    target.rl_to_line = null;
    target.btn_out_login = null;
    target.tv_school = null;
    target.rl_play_setting = null;

    // Done last so the guard above catches any later call.
    this.target = null;
  }
}
