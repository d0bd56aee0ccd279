/*
 * Butter Knife hook that binds a MessageFragment by passing the target, finder and source to a new
 * MessageFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.calsafen.common.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageFragment_ViewBinder implements ViewBinder<MessageFragment> {
  @Override
  public Unbinder bind(Finder finder, MessageFragment target, Object source) {
    return new MessageFragment_ViewBinding<>(target, finder, source);
  }
}
