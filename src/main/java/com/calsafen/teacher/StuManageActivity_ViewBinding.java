/*
 * Copies ten widgets from a StuManageActivity layout into the activity's fields, and clears those
 * fields again later. The constructor looks up each view by resource id through the Finder and
 * assigns it directly to the target. unbind() nulls the same ten fields and then drops the target
 * reference, so the binding can be used only once.
 */
package com.calsafen.teacher;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class StuManageActivity_ViewBinding<T extends StuManageActivity> implements Unbinder {
  protected T target;

  public StuManageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a ListView. The quoted
    // field name is used only in that failure message.
    target.lv_stu = finder.findRequiredViewAsType(source, R.id.lv_stu, "field 'lv_stu'", ListView.class);
    target.tv_people_num = finder.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_search_stu = finder.findRequiredViewAsType(source, R.id.et_search_stu, "field 'et_search_stu'", EditText.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.rl_bottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.cb_all_stu = finder.findRequiredViewAsType(source, R.id.cb_all_stu, "field 'cb_all_stu'", CheckBox.class);
    target.tv_send_message = finder.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tv_send_message'", TextView.class);
    target.tv_teacher_score = finder.findRequiredViewAsType(source, R.id.tv_teacher_score, "field 'tv_teacher_score'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_stu = null;
    target.tv_people_num = null;
    target.tv_title = null;
    target.et_search_stu = null;
    target.iv_back = null;
    target.tv_send = null;
    target.rl_bottom = null;
    target.cb_all_stu = null;
    target.tv_send_message = null;
    target.tv_teacher_score = null;

    // Clearing the target is what makes any later unbind() call fail at the check above.
    this.target = null;
  }
}
