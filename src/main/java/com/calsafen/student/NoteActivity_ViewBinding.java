/*
 * Assigns NoteActivity's five view fields from the source in the constructor and sets them back to
 * null in unbind. It holds the target so unbind can reset it.
 */
package com.calsafen.student;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class NoteActivity_ViewBinding<T extends NoteActivity> implements Unbinder {
  protected T target;

  public NoteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each type given here must match the view in activity_note; a missing id or another type
    // makes findRequiredViewAsType throw. iv_back is a TextView in this layout.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", TextView.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_comment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.tv_comment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_send = null;
    target.tv_title = null;
    target.et_comment = null;
    target.tv_comment = null;

    this.target = null;
  }
}
