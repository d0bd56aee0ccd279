/*
 * Looks up the five views TeacherMessageDetailActivity declares and assigns them to its fields,
 * with the head image cast to CircleImageView. All lookups run in the constructor, so a missing id
 * fails at bind time. unbind nulls those five fields and then the target.
 */
package com.calsafen.teacher;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.CircleImageView;

public class TeacherMessageDetailActivity_ViewBinding<T extends TeacherMessageDetailActivity> implements Unbinder {
    protected T target;

    public TeacherMessageDetailActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_head_image = finder.findRequiredViewAsType(source, R.id.iv_head_image, "field 'iv_head_image'", CircleImageView.class);
    }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second call because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.iv_back = null;
    target.tv_time = null;
    target.tv_content = null;
    target.iv_head_image = null;

      this.target = null;
  }
}
