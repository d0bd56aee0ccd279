/*
 * Gives ButterKnife a binder for ClassCommentFragment that creates a
 * ClassCommentFragment_ViewBinding, which does all view lookups at once.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassCommentFragment_ViewBinder implements ViewBinder<ClassCommentFragment> {
  @Override
  public Unbinder bind(Finder finder, ClassCommentFragment target, Object source) {
    return new ClassCommentFragment_ViewBinding<>(target, finder, source);
  }
}
