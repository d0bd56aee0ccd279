/*
 * Butter Knife entry for NoteActivity: bind creates a NoteActivity_ViewBinding, returned as the
 * Unbinder.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoteActivity_ViewBinder
    implements ViewBinder<NoteActivity> {
  @Override
  public Unbinder bind(Finder finder, NoteActivity target, Object source) {
    return new NoteActivity_ViewBinding<>(target, finder, source);
  }
}
