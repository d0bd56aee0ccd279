/*
 * Links TeacherCataFragment to the binder lookup by returning a TeacherCataFragment_ViewBinding
 * built from the given finder and source.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherCataFragment_ViewBinder implements ViewBinder<TeacherCataFragment> {
  @Override
  public Unbinder bind(Finder finder, TeacherCataFragment target, Object source) {
    return new TeacherCataFragment_ViewBinding<>(target, finder, source);
  }
}
