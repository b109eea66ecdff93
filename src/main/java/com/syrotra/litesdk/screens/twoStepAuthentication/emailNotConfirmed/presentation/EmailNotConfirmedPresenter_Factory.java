/*
 * Builds EmailNotConfirmedPresenter objects for Dagger from a profile interactor provider and a
 * syrotra profile interactor provider. create() stores both providers, get() resolves them per
 * call, and newInstance() forwards the results to the presenter constructor.
 */
package com.syrotra.litesdk.screens.twoStepAuthentication.emailNotConfirmed.presentation;

import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor;
import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailNotConfirmedPresenter_Factory implements Factory<EmailNotConfirmedPresenter> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * ChangeEmailPresenter_Factory uses the same two interactor types in the opposite order, so take
   * care when copying argument lists between the two.
   */
  private final Provider<SyrotraProfileInteractor> syrotraProfileInteractorProvider;

  public EmailNotConfirmedPresenter_Factory(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SyrotraProfileInteractor> syrotraProfileInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.syrotraProfileInteractorProvider = syrotraProfileInteractorProvider;
  }

  @Override
  public EmailNotConfirmedPresenter get() {
    // Builds a new presenter per call. Keep the order profile, then syrotra profile, to match
    // the constructor.
    return newInstance(profileInteractorProvider.get(), syrotraProfileInteractorProvider.get());
  }

  public static EmailNotConfirmedPresenter_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SyrotraProfileInteractor> syrotraProfileInteractorProvider) {
    return new EmailNotConfirmedPresenter_Factory(profileInteractorProvider, syrotraProfileInteractorProvider);
  }

  /**
   * Parameters come in profile, then syrotra profile order. Passing resolved instances here skips
   * the providers entirely.
   */
  public static EmailNotConfirmedPresenter newInstance(ProfileInteractor profileInteractor,
      SyrotraProfileInteractor syrotraProfileInteractor) {
    return new EmailNotConfirmedPresenter(profileInteractor, syrotraProfileInteractor);
  }
}
