/*
 * Supplies EmailConfirmedSuccessPresenter objects with no dependencies, sharing one factory across
 * all create() calls.
 */
package com.syrotra.litesdk.screens.twoStepAuthentication.emailConfirmSuccess.presentation;

import dagger.internal.Factory;

public final class EmailConfirmedSuccessPresenter_Factory implements Factory<EmailConfirmedSuccessPresenter> {
  @Override
  public EmailConfirmedSuccessPresenter get() {
    return newInstance();
  }

  public static EmailConfirmedSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailConfirmedSuccessPresenter newInstance() {
    return new EmailConfirmedSuccessPresenter();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded. get() still returns a new presenter on each
     * call.
     */
    private static final EmailConfirmedSuccessPresenter_Factory INSTANCE = new EmailConfirmedSuccessPresenter_Factory();
  }
}
