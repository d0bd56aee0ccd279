/*
 * Butter Knife view binder whose bind method returns a ManageSignActivity_ViewBinding that fills
 * the activity's @BindView fields from the given source.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ManageSignActivity_ViewBinder implements ViewBinder<ManageSignActivity> {
  @Override
  public Unbinder bind(Finder finder, ManageSignActivity target, Object source) {
    return new ManageSignActivity_ViewBinding<>(target, finder, source);
  }
}
