/*
 * Binds the detail screen's title, second title, body text and back icon into the activity's
 * fields, each lookup required, and unbind nulls them again. Unbind works once; a second call
 * throws because target has been cleared.
 */
package com.calsafen.common.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;

public class ProDetailActivity_ViewBinding<T extends ProDetailActivity> implements Unbinder {
  protected T target;

  public ProDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_second_title = finder.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tv_second_title'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this stops the fields being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_second_title = null;
    target.tv_content = null;
    target.iv_back = null;

    this.target = null;
  }
}
