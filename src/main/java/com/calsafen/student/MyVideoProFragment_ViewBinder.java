/*
 * Butter Knife entry for MyVideoProFragment: bind creates a MyVideoProFragment_ViewBinding, which
 * looks up the views and is returned as the Unbinder.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideoProFragment_ViewBinder
    implements ViewBinder<MyVideoProFragment> {
  @Override
  public Unbinder bind(Finder finder, MyVideoProFragment target, Object source) {
    return new MyVideoProFragment_ViewBinding<>(target, finder, source);
  }
}
