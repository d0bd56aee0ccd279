/*
 * Binds the nine views MyProActivity uses to the matching activity fields, looking each up by
 * resource id in the source and casting it to the field's type. The list, bottom bar, labels, back
 * icon, reply field and send button must all exist in the layout, or binding fails before setup
 * runs. unbind reverses this by setting every field to null and dropping the target, so it can be
 * called only once.
 */
package com.calsafen.student;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class MyProActivity_ViewBinding<T extends MyProActivity> implements Unbinder {
  protected T target;

  public MyProActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong type fails here, and the quoted
    // field name appears in the error.
    target.lv_teacher_list = finder.findRequiredViewAsType(source, R.id.lv_teacher_list, "field 'lv_teacher_list'", ListView.class);
    target.ll_bottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_minago = finder.findRequiredViewAsType(source, R.id.tv_minago, "field 'tv_minago'", TextView.class);
    target.tv_myclass = finder.findRequiredViewAsType(source, R.id.tv_myclass, "field 'tv_myclass'", TextView.class);
    target.tv_sum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_replay = finder.findRequiredViewAsType(source, R.id.et_replay, "field 'et_replay'", EditText.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_teacher_list = null;
    target.ll_bottom = null;
    target.tv_minago = null;
    target.tv_myclass = null;
    target.tv_sum = null;
    target.tv_content = null;
    target.iv_back = null;
    target.et_replay = null;
    target.tv_send = null;

    // Dropping the target after the fields are cleared lets the binding object stop holding on to
    // the activity.
    this.target = null;
  }
}
