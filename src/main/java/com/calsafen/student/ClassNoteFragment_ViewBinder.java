/*
 * Returns a ClassNoteFragment_ViewBinding for the given fragment, finder and source. That binding
 * fills the fragment's three views and clears them on unbind.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassNoteFragment_ViewBinder implements ViewBinder<ClassNoteFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassNoteFragment target, Object source) {
    return new ClassNoteFragment_ViewBinding<>(target, finder, source);
  }
}
