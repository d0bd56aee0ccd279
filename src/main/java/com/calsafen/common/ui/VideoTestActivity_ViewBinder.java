/*
 * Butter Knife binder that binds a VideoTestActivity by creating a VideoTestActivity_ViewBinding
 * for it.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoTestActivity_ViewBinder implements ViewBinder<VideoTestActivity> {
  @Override public Unbinder bind(Finder finder, VideoTestActivity target, Object source) {
    return new VideoTestActivity_ViewBinding<>(target, finder, source);
  }
}
