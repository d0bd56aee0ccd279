/*
 * Returns a ClassVideoNoteFragment_ViewBinding for the given fragment, finder and source, which
 * then acts as that fragment's Unbinder.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassVideoNoteFragment_ViewBinder implements ViewBinder<ClassVideoNoteFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassVideoNoteFragment target, Object source) {
    return new ClassVideoNoteFragment_ViewBinding<>(target, finder, source);
  }
}
