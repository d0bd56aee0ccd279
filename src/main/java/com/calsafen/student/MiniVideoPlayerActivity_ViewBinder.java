/*
 * Gives Butter Knife the binding step for MiniVideoPlayerActivity. The
 * MiniVideoPlayerActivity_ViewBinding it returns does the binding and later the unbinding.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MiniVideoPlayerActivity_ViewBinder implements ViewBinder<MiniVideoPlayerActivity> {
  @Override
  public Unbinder bind(Finder finder, MiniVideoPlayerActivity target, Object source) {
    return new MiniVideoPlayerActivity_ViewBinding<>(target, finder, source);
  }
}
