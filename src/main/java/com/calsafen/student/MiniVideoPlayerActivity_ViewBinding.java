/*
 * Finds five required views in the source by resource id, casts each to the type its field
 * declares and stores it on the activity. unbind later sets those fields and the held target to
 * null.
 */
package com.calsafen.student;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.MiniVideoView;

public class MiniVideoPlayerActivity_ViewBinding<T extends MiniVideoPlayerActivity> implements Unbinder {
  protected T target;

  public MiniVideoPlayerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // type. The quoted text names the field in that error.
    target.jcVideoPlayerStandard = finder.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'", MiniVideoView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.back, "field 'iv_back'", ImageView.class);
    target.tv_back = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.btn_back = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", TextView.class);
    target.iv_dianzan = finder.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'iv_dianzan'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jcVideoPlayerStandard = null;
    target.iv_back = null;
    target.tv_back = null;
    target.btn_back = null;
    target.iv_dianzan = null;

    this.target = null;
  }
}
