/*
 * Butter Knife entry for PublicColumnFragment: bind creates a PublicColumnFragment_ViewBinding and
 * returns it as the Unbinder.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicColumnFragment_ViewBinder
    implements ViewBinder<PublicColumnFragment> {
  @Override
  public Unbinder bind(Finder finder, PublicColumnFragment target, Object source) {
    return new PublicColumnFragment_ViewBinding<>(target, finder, source);
  }
}
