/*
 * Connects the binding library to BasicInformationFragment by creating a
 * BasicInformationFragment_ViewBinding, which fills its view fields from source.
 */
package com.calsafen.student;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BasicInformationFragment_ViewBinder implements ViewBinder<BasicInformationFragment> {
  @Override
  public Unbinder bind(Finder finder, BasicInformationFragment target, Object source) {
    return new BasicInformationFragment_ViewBinding<>(target, finder, source);
  }
}
