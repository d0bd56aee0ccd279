/*
 * Entry point through which ButterKnife binds AddSignActivity; bind returns an
 * AddSignActivity_ViewBinding that sets the views and later clears them.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddSignActivity_ViewBinder implements ViewBinder<AddSignActivity> {
  @Override public Unbinder bind(Finder finder, AddSignActivity target, Object source) {
    return new AddSignActivity_ViewBinding<>(target, finder, source);
  }
}
