/*
 * Connects ClassFragment to its view binding: bind builds a ClassFragment_ViewBinding from the
 * source and returns it as the Unbinder.
 */
package com.calsafen.teacher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassFragment_ViewBinder implements ViewBinder<ClassFragment> {
  @Override public Unbinder bind(Finder finder, ClassFragment target, Object source) {
    return new ClassFragment_ViewBinding<>(target, finder, source);
  }
}
