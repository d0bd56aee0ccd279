/*
 * Connects CertificateActivity to ButterKnife: bind returns a new CertificateActivity_ViewBinding,
 * which fills the activity's view fields and serves as the Unbinder that clears them.
 */
package com.calsafen.common.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CertificateActivity_ViewBinder implements ViewBinder<CertificateActivity> {
  @Override 
  public Unbinder bind(Finder finder, CertificateActivity target, Object source) {
    return new CertificateActivity_ViewBinding<>(target, finder, source);
  }
}
