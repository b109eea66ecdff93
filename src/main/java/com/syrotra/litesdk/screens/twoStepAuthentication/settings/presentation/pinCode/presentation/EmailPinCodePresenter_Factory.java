/*
 * Builds EmailPinCodePresenter objects whose only constructor argument is a
 * SyrotraProfileInteractor. create wraps a provider, and get takes an interactor from it and
 * passes it to newInstance. newInstance can also be called directly when an interactor is already
 * at hand.
 */
package com.syrotra.litesdk.screens.twoStepAuthentication.settings.presentation.pinCode.presentation;

import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailPinCodePresenter_Factory implements Factory<EmailPinCodePresenter> {
  private final Provider<SyrotraProfileInteractor> activationMfaEmailConfirmInteractorProvider;

  public EmailPinCodePresenter_Factory(
      Provider<SyrotraProfileInteractor> activationMfaEmailConfirmInteractorProvider) {
    this.activationMfaEmailConfirmInteractorProvider = activationMfaEmailConfirmInteractorProvider;
  }

  @Override
  public EmailPinCodePresenter get() {
    // Builds a new presenter on every call, and asks the provider again each time for its
    // interactor.
    return newInstance(activationMfaEmailConfirmInteractorProvider.get());
  }

  public static EmailPinCodePresenter_Factory create(
      Provider<SyrotraProfileInteractor> activationMfaEmailConfirmInteractorProvider) {
    return new EmailPinCodePresenter_Factory(activationMfaEmailConfirmInteractorProvider);
  }

  public static EmailPinCodePresenter newInstance(
      SyrotraProfileInteractor activationMfaEmailConfirmInteractor) {
    return new EmailPinCodePresenter(activationMfaEmailConfirmInteractor);
  }
}
