/*
 * Gives ButterKnife a binder for ClassCommentActivity that creates a
 * ClassCommentActivity_ViewBinding, which does all view lookups at once.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassCommentActivity_ViewBinder implements ViewBinder<ClassCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassCommentActivity target, Object source) {
    return new ClassCommentActivity_ViewBinding<>(target, finder, source);
  }
}
