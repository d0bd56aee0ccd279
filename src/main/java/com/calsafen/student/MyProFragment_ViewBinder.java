/*
 * Gives Butter Knife the binding step for MyProFragment by creating a MyProFragment_ViewBinding,
 * which also serves as its Unbinder.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProFragment_ViewBinder implements ViewBinder<MyProFragment> {
  @Override
  public Unbinder bind(Finder finder, MyProFragment target, Object source) {
    return new MyProFragment_ViewBinding<>(target, finder, source);
  }
}
