/*
 * Assigns TeacherScoreActivity's seven annotated view fields by looking each id up through the
 * Finder in the source, and nulls them all again in unbind. The target reference is kept until
 * unbind, and its absence marks the binding as already cleared.
 */
package com.calsafen.teacher;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class TeacherScoreActivity_ViewBinding<T extends TeacherScoreActivity> implements Unbinder {
  protected T target;

  public TeacherScoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted field name is used in that error message.
    target.btn_sure = finder.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", TextView.class);
    target.tv_name_score = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name_score'", TextView.class);
    target.tv_teacher_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_teacher_score'", TextView.class);
    target.tv_range = finder.findRequiredViewAsType(source, R.id.tv_arge, "field 'tv_range'", TextView.class);
    target.tv_weight = finder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.et_score = finder.findRequiredViewAsType(source, R.id.et_score, "field 'et_score'", EditText.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_sure = null;
    target.tv_name_score = null;
    target.tv_teacher_score = null;
    target.tv_range = null;
    target.tv_weight = null;
    target.et_score = null;
    target.iv_back = null;

    // Releasing the target drops this binding's hold on the activity and marks the binding as
    // spent.
    this.target = null;
  }
}
