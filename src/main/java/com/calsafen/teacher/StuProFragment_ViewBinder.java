/*
 * Creates the StuProFragment_ViewBinding that fills the list, the no-data text and the refresh
 * layout.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StuProFragment_ViewBinder implements ViewBinder<StuProFragment> {
  @Override
  public Unbinder bind(Finder finder, StuProFragment target, Object source) {
    return new StuProFragment_ViewBinding<>(target, finder, source);
  }
}
