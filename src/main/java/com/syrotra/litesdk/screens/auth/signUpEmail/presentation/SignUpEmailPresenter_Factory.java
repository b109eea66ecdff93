package com.syrotra.litesdk.screens.auth.signUpEmail.presentation;

import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor;
import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SignUpEmailPresenter from a SyrotraProfileInteractor and a ProfileInteractor, both
 * fetched when get() runs. Every dependency goes through the presenter's constructor.
 */
public final class SignUpEmailPresenter_Factory implements Factory<SignUpEmailPresenter> {
  private final Provider<SyrotraProfileInteractor> syrotraProfileInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public SignUpEmailPresenter_Factory(
      Provider<SyrotraProfileInteractor> syrotraProfileInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.syrotraProfileInteractorProvider = syrotraProfileInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public SignUpEmailPresenter get() {
    return newInstance(syrotraProfileInteractorProvider.get(), profileInteractorProvider.get());
  }

  public static SignUpEmailPresenter_Factory create(
      Provider<SyrotraProfileInteractor> syrotraProfileInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new SignUpEmailPresenter_Factory(syrotraProfileInteractorProvider, profileInteractorProvider);
  }

  /**
   * Parameter order matters: the Syrotra profile interactor comes first and the plain profile
   * interactor second.
   */
  public static SignUpEmailPresenter newInstance(
      SyrotraProfileInteractor syrotraProfileInteractor,
      ProfileInteractor profileInteractor) {
    return new SignUpEmailPresenter(syrotraProfileInteractor, profileInteractor);
  }
}
