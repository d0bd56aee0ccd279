/*
 * Butter Knife entry point for ClassDetailDemoActivity: bind wraps the target, finder and source
 * in a ClassDetailDemoActivity_ViewBinding and returns it as the Unbinder.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassDetailDemoActivity_ViewBinder
    implements ViewBinder<ClassDetailDemoActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassDetailDemoActivity target, Object source) {
    return new ClassDetailDemoActivity_ViewBinding<>(target, finder, source);
  }
}
