/*
 * Hands ButterKnife a StudyFragment_ViewBinding built over the fragment, finder and source.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudyFragment_ViewBinder implements ViewBinder<StudyFragment> {
  @Override
  public Unbinder bind(Finder finder, StudyFragment target, Object source) {
    return new StudyFragment_ViewBinding<>(target, finder, source);
  }
}
