/*
 * Assembles a SignUpConfirmPresenter from the sign-up confirmation interactor, the resend-SMS
 * interactor and a SyrotraAuth. All three go to the presenter's constructor, and no member
 * injection follows. get() asks each provider once and forwards the results to newInstance.
 * create() only stores the providers, so nothing is built until get() runs.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.presentation;

import com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor.ResendConfrimMobileSmsInteractor;
import com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor.SignUpConfrimInteractor;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpConfirmPresenter_Factory implements Factory<SignUpConfirmPresenter> {
  private final Provider<SignUpConfrimInteractor> signUpConfrimInteractorProvider;

  private final Provider<ResendConfrimMobileSmsInteractor> resendConfrimMobileSmsInteractorProvider;

  /**
   * Supplies the same SyrotraAuth type that the interactors receive. Whether it is the same object
   * depends on how this provider is scoped.
   */
  private final Provider<SyrotraAuth> authProvider;

  public SignUpConfirmPresenter_Factory(
      Provider<SignUpConfrimInteractor> signUpConfrimInteractorProvider,
      Provider<ResendConfrimMobileSmsInteractor> resendConfrimMobileSmsInteractorProvider,
      Provider<SyrotraAuth> authProvider) {
    this.signUpConfrimInteractorProvider = signUpConfrimInteractorProvider;
    this.resendConfrimMobileSmsInteractorProvider = resendConfrimMobileSmsInteractorProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SignUpConfirmPresenter get() {
    // The providers are resolved left to right in constructor order. The two interactor types
    // differ, so swapping their providers would not compile. Whether interactors are shared
    // between presenters depends on how their providers are scoped.
    return newInstance(signUpConfrimInteractorProvider.get(), resendConfrimMobileSmsInteractorProvider.get(), authProvider.get());
  }

  public static SignUpConfirmPresenter_Factory create(
      Provider<SignUpConfrimInteractor> signUpConfrimInteractorProvider,
      Provider<ResendConfrimMobileSmsInteractor> resendConfrimMobileSmsInteractorProvider,
      Provider<SyrotraAuth> authProvider) {
    return new SignUpConfirmPresenter_Factory(signUpConfrimInteractorProvider, resendConfrimMobileSmsInteractorProvider, authProvider);
  }

  public static SignUpConfirmPresenter newInstance(
      SignUpConfrimInteractor signUpConfrimInteractor,
      ResendConfrimMobileSmsInteractor resendConfrimMobileSmsInteractor, SyrotraAuth auth) {
    return new SignUpConfirmPresenter(signUpConfrimInteractor, resendConfrimMobileSmsInteractor, auth);
  }
}
