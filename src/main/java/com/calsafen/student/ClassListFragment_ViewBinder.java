/*
 * Returns a ClassListFragment_ViewBinding built from the finder, target and source, which the
 * caller keeps as the Unbinder.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassListFragment_ViewBinder implements ViewBinder<ClassListFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassListFragment target, Object source) {
    return new ClassListFragment_ViewBinding<>(target, finder, source);
  }
}
