/*
 * Looks up twelve views in a VideoPlayerActivity's layout by resource id, stores each in the
 * matching activity field, and clears them all again on unbind. All lookups happen in the
 * constructor, so the fields are ready when it returns. The binding keeps the activity reference
 * until unbind, which may run only once.
 */
package com.calsafen.student;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.calsafen.R;
import com.calsafen.common.views.VideoView;

public class VideoPlayerActivity_ViewBinding<T extends VideoPlayerActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  public VideoPlayerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error. Ids and field names need not match:
    // iv_back reads R.id.back and tv_current reads R.id.current.
    target.jcVideoPlayerStandard = finder.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayerStandard'", VideoView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.back, "field 'iv_back'", ImageView.class);
    target.mTablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tv_current = finder.findRequiredViewAsType(source, R.id.current, "field 'tv_current'", TextView.class);
    target.tv_back = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.btn_back = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", TextView.class);
    target.fl_text = finder.findRequiredViewAsType(source, R.id.fl_text, "field 'fl_text'", FrameLayout.class);
    target.tv_suspension = finder.findRequiredViewAsType(source, R.id.tv_suspension, "field 'tv_suspension'", TextView.class);
    target.iv_icon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_dianzan = finder.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'iv_dianzan'", ImageView.class);
    target.rl_note = finder.findRequiredViewAsType(source, R.id.rl_note, "field 'rl_note'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jcVideoPlayerStandard = null;
    target.iv_back = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.tv_current = null;
    target.tv_back = null;
    target.btn_back = null;
    target.fl_text = null;
    target.tv_suspension = null;
    target.iv_icon = null;
    target.iv_dianzan = null;
    target.rl_note = null;

    // Dropping the activity reference here makes any further unbind throw.
    this.target = null;
  }
}
