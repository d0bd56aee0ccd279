/*
 * Butter Knife entry point: it binds a SendToMailActivity by building a
 * SendToMailActivity_ViewBinding from the target, finder and view source.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendToMailActivity_ViewBinder implements ViewBinder<SendToMailActivity> {
  @Override public Unbinder bind(Finder finder, SendToMailActivity target, Object source) {
    return new SendToMailActivity_ViewBinding<>(target, finder, source);
  }
}
