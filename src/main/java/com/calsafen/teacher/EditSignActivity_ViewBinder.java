/*
 * Creates an EditSignActivity_ViewBinding for a target and source and returns it as the Unbinder
 * that later clears those bindings.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditSignActivity_ViewBinder implements ViewBinder<EditSignActivity> {
  @Override public Unbinder bind(Finder finder, EditSignActivity target, Object source) {
    return new EditSignActivity_ViewBinding<>(target, finder, source);
  }
}
