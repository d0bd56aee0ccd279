/*
 * Assigns the three category images of a StuManageFragment by resource id, and nulls them again on
 * unbind. Each lookup must succeed and return an ImageView. Once unbind() has run, the target
 * reference is cleared, so calling it a second time throws IllegalStateException.
 */
package com.calsafen.teacher;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class StuManageFragment_ViewBinding<T extends StuManageFragment> implements Unbinder {
  protected T target;

  public StuManageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_our_school_stu = finder.findRequiredViewAsType(source, R.id.iv_our_school_stu, "field 'iv_our_school_stu'", ImageView.class);
    target.iv_no_our_school_stu = finder.findRequiredViewAsType(source, R.id.iv_no_our_school_stu, "field 'iv_no_our_school_stu'", ImageView.class);
    target.iv_not_school_stu = finder.findRequiredViewAsType(source, R.id.iv_not_school_stu, "field 'iv_not_school_stu'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_our_school_stu = null;
    target.iv_no_our_school_stu = null;
    target.iv_not_school_stu = null;

    this.target = null;
  }
}
