/*
 * Finds the four views ClassCommentActivity uses, by id and expected type, and stores them in its
 * fields; unbind sets them back to null.
 */
package com.calsafen.student;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.HalfRatingBar;

public class ClassCommentActivity_ViewBinding<T extends ClassCommentActivity> implements Unbinder {
  protected T target;

  public ClassCommentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.et_comment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.star, "field 'ratingBar'", HalfRatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_send = null;
    target.et_comment = null;
    target.ratingBar = null;

    // Dropping the reference lets the activity be collected and marks these bindings as cleared.
    this.target = null;
  }
}
