/*
 * Supplies SignUpPresenter objects. get() fetches a sign-up interactor and a SyrotraAuth from
 * their providers and passes both to the presenter constructor, with no member injection
 * afterwards.
 */
package com.syrotra.litesdk.screens.auth.signUp.presentation;

import com.syrotra.litesdk.screens.auth.signUp.domain.interactor.SignUpInteractor;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<SignUpInteractor> signUpInteractorProvider;

  private final Provider<SyrotraAuth> authProvider;

  public SignUpPresenter_Factory(Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<SyrotraAuth> authProvider) {
    this.signUpInteractorProvider = signUpInteractorProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SignUpPresenter get() {
    // Both providers are asked on every call, so each presenter is new. Whether the interactor is
    // new as well depends on its provider.
    return newInstance(signUpInteractorProvider.get(), authProvider.get());
  }

  public static SignUpPresenter_Factory create(
      Provider<SignUpInteractor> signUpInteractorProvider, Provider<SyrotraAuth> authProvider) {
    return new SignUpPresenter_Factory(signUpInteractorProvider, authProvider);
  }

  public static SignUpPresenter newInstance(SignUpInteractor signUpInteractor,
      SyrotraAuth auth) {
    return new SignUpPresenter(signUpInteractor, auth);
  }
}
