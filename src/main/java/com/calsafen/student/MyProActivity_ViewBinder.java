/*
 * Gives Butter Knife the binding step for MyProActivity by creating a MyProActivity_ViewBinding,
 * which also serves as its Unbinder.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyProActivity_ViewBinder implements ViewBinder<MyProActivity> {
  @Override
  public Unbinder bind(Finder finder, MyProActivity target, Object source) {
    return new MyProActivity_ViewBinding<>(target, finder, source);
  }
}
