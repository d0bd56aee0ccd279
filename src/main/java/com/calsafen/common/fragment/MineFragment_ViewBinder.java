/*
 * Implements ButterKnife's ViewBinder for MineFragment: bind builds a MineFragment_ViewBinding,
 * whose unbind later clears the same fields.
 */
package com.calsafen.common.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFragment_ViewBinder implements ViewBinder<MineFragment> {
  @Override public Unbinder bind(Finder finder, MineFragment target, Object view) {
    return new MineFragment_ViewBinding<>(target, finder, view);
  }
}
