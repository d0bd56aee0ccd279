/*
 * Binds a TeacherDiscussFragment by creating the TeacherDiscussFragment_ViewBinding that fills its
 * views and later clears them.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TeacherDiscussFragment_ViewBinder implements ViewBinder<TeacherDiscussFragment> {
  @Override
  public Unbinder bind(Finder finder, TeacherDiscussFragment target, Object source) {
    // The returned Unbinder is the only handle for clearing these bindings again.
    return new TeacherDiscussFragment_ViewBinding<>(target, finder, source);
  }
}
