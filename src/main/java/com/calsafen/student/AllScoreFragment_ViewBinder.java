/*
 * Connects the binding library to AllScoreFragment by creating an AllScoreFragment_ViewBinding,
 * which fills the fragment's view fields from source.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllScoreFragment_ViewBinder implements ViewBinder<AllScoreFragment> {
  @Override
  public Unbinder bind(Finder finder, AllScoreFragment target, Object source) {
    return new AllScoreFragment_ViewBinding<>(target, finder, source);
  }
}
