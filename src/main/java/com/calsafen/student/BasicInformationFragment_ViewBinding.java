/*
 * Fills the six view fields of BasicInformationFragment from source in the constructor and nulls
 * them all in unbind. Each lookup fails if its id is missing or holds a view of another class, and
 * the quoted field name is used in that failure's message.
 */
package com.calsafen.student;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class BasicInformationFragment_ViewBinding<T extends BasicInformationFragment> implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as cleared, so calling unbind again
   * throws IllegalStateException.
   */
  protected T target;

  public BasicInformationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_headimg = finder.findRequiredViewAsType(source, R.id.iv_headimg, "field 'iv_headimg'", ImageView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_teacher_name = finder.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_teacherPosition = finder.findRequiredViewAsType(source, R.id.tv_teacherPosition, "field 'tv_teacherPosition'", TextView.class);
    target.tv_school_name = finder.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_class_info = finder.findRequiredViewAsType(source, R.id.tv_class_info, "field 'tv_class_info'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_headimg = null;
    target.tv_content = null;
    target.tv_teacher_name = null;
    target.tv_teacherPosition = null;
    target.tv_school_name = null;
    target.tv_class_info = null;

    this.target = null;
  }
}
