/*
 * Supplies Butterknife's ViewBinder for VideoView; bind only constructs a VideoView_ViewBinding,
 * which does the view lookups.
 */
package com.calsafen.common.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoView_ViewBinder implements ViewBinder<VideoView> {
  @Override
  public Unbinder bind(Finder finder, VideoView target, Object source) {
    return new VideoView_ViewBinding<>(target, finder, source);
  }
}
