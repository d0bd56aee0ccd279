/*
 * Creates the StuManageFragment_ViewBinding that fills the fragment's three image fields, and
 * returns it as the Unbinder.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StuManageFragment_ViewBinder implements ViewBinder<StuManageFragment> {
  @Override
  public Unbinder bind(Finder finder, StuManageFragment target, Object source) {
    return new StuManageFragment_ViewBinding<>(target, finder, source);
  }
}
