/*
 * Finds the five views ClassCommentFragment uses, by id and expected type, and writes them into
 * its fields; unbind sets each field back to null.
 */
package com.calsafen.student;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.HalfRatingBar;
import com.calsafen.common.views.MyRecyclerView;

public class ClassCommentFragment_ViewBinding<T extends ClassCommentFragment> implements Unbinder {
  protected T target;

  public ClassCommentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the layout lacks the id or the view has another type, so
    // a successful bind leaves no field null.
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.star, "field 'ratingBar'", HalfRatingBar.class);
    target.rcy_comment = finder.findRequiredViewAsType(source, R.id.rcy_comment, "field 'rcy_comment'", MyRecyclerView.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_all_comment = finder.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
    target.iv_to_comment = finder.findRequiredViewAsType(source, R.id.iv_to_comment, "field 'iv_to_comment'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ratingBar = null;
    target.rcy_comment = null;
    target.tv_score = null;
    target.tv_all_comment = null;
    target.iv_to_comment = null;

    // Clearing target releases the fragment and marks the bindings as gone.
    this.target = null;
  }
}
