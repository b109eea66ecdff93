/*
 * Supplies TransactionConfirmEmailSentPresenter, which takes no constructor arguments; get builds
 * a new presenter on every call.
 */
package com.syrotra.litesdk.screens.twoStepAuthentication.transactionConfirmEmailSent.presentation;

import dagger.internal.Factory;

public final class TransactionConfirmEmailSentPresenter_Factory implements Factory<TransactionConfirmEmailSentPresenter> {
  @Override
  public TransactionConfirmEmailSentPresenter get() {
    return newInstance();
  }

  public static TransactionConfirmEmailSentPresenter_Factory create() {
    // The factory keeps no state, so every create call returns one shared instance instead of a
    // new factory.
    return InstanceHolder.INSTANCE;
  }

  public static TransactionConfirmEmailSentPresenter newInstance() {
    return new TransactionConfirmEmailSentPresenter();
  }

  /**
   * The holder class is only set up when INSTANCE is first read, so the shared factory is made
   * lazily, once.
   */
  private static final class InstanceHolder {
    private static final TransactionConfirmEmailSentPresenter_Factory INSTANCE = new TransactionConfirmEmailSentPresenter_Factory();
  }
}
