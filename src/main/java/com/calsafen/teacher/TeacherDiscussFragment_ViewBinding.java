/*
 * Fills TeacherDiscussFragment's list, empty-state text and add button from the source view, and
 * nulls them on unbind(). The three ids must all exist with these types, or construction throws.
 */
package com.calsafen.teacher;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.calsafen.R;

public class TeacherDiscussFragment_ViewBinding<T extends TeacherDiscussFragment> implements Unbinder {
  protected T target;

  /**
   * All lookups happen here, so the fragment's view fields are usable as soon as this constructor
   * returns.
   */
  public TeacherDiscussFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // lv_discuss must be a SwipeMenuListView, since the fragment sets a swipe menu on it.
    target.lv_discuss = finder.findRequiredViewAsType(source, R.id.lv_discuss, "field 'lv_discuss'", SwipeMenuListView.class);
    target.tv_nodata = finder.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.tv_add_discuss = finder.findRequiredViewAsType(source, R.id.tv_add_discuss, "field 'tv_add_discuss'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The second of two unbind() calls throws rather than clearing a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_discuss = null;
    target.tv_nodata = null;
    target.tv_add_discuss = null;

    // Releasing the target keeps this object from holding the fragment after unbinding.
    this.target = null;
  }
}
