/*
 * Supplies SignIn2faConfirmPresenter objects by pulling a confirm interactor, a SyrotraAuth and a
 * resend-email interactor from three providers and passing all three to the presenter constructor.
 * Unlike the interactor factories, no member injection follows, so the presenter is complete once
 * its constructor returns. Nothing is resolved until get() is called.
 */
package com.syrotra.litesdk.screens.auth.signIn2faConfirm.presentation;

import com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor.ResendEmailInteractor;
import com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor.SignIn2faConfirmInteractor;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignIn2faConfirmPresenter_Factory implements Factory<SignIn2faConfirmPresenter> {
  private final Provider<SignIn2faConfirmInteractor> signIn2faConfirmInteractorProvider;

  private final Provider<SyrotraAuth> authProvider;

  private final Provider<ResendEmailInteractor> resendEmailInteractorProvider;

  public SignIn2faConfirmPresenter_Factory(
      Provider<SignIn2faConfirmInteractor> signIn2faConfirmInteractorProvider,
      Provider<SyrotraAuth> authProvider,
      Provider<ResendEmailInteractor> resendEmailInteractorProvider) {
    this.signIn2faConfirmInteractorProvider = signIn2faConfirmInteractorProvider;
    this.authProvider = authProvider;
    this.resendEmailInteractorProvider = resendEmailInteractorProvider;
  }

  @Override
  public SignIn2faConfirmPresenter get() {
    // Arguments are fetched left to right in constructor order. Every provider is asked again on
    // each call, so whether the interactors are shared depends on how those providers were built,
    // not on this factory.
    return newInstance(signIn2faConfirmInteractorProvider.get(), authProvider.get(), resendEmailInteractorProvider.get());
  }

  public static SignIn2faConfirmPresenter_Factory create(
      Provider<SignIn2faConfirmInteractor> signIn2faConfirmInteractorProvider,
      Provider<SyrotraAuth> authProvider,
      Provider<ResendEmailInteractor> resendEmailInteractorProvider) {
    return new SignIn2faConfirmPresenter_Factory(signIn2faConfirmInteractorProvider, authProvider, resendEmailInteractorProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all three dependencies.
   */
  public static SignIn2faConfirmPresenter newInstance(
      SignIn2faConfirmInteractor signIn2faConfirmInteractor, SyrotraAuth auth,
      ResendEmailInteractor resendEmailInteractor) {
    return new SignIn2faConfirmPresenter(signIn2faConfirmInteractor, auth, resendEmailInteractor);
  }
}
