/*
 * Builds ChangeEmailPresenter objects for Dagger from two profile-related interactor providers.
 * create() stores the providers, get() resolves one of each per call, and newInstance() hands them
 * to the presenter constructor in a fixed order.
 */
package com.syrotra.litesdk.screens.profile.changeEmail.presentation;

import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor;
import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailPresenter_Factory implements Factory<ChangeEmailPresenter> {
  /**
   * Stored as a provider rather than a value, so resolution waits until get() runs.
   */
  private final Provider<SyrotraProfileInteractor> syrotraProfileInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public ChangeEmailPresenter_Factory(
      Provider<SyrotraProfileInteractor> syrotraProfileInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.syrotraProfileInteractorProvider = syrotraProfileInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ChangeEmailPresenter get() {
    // Each call returns a fresh presenter. The syrotra profile interactor comes first, to match
    // the presenter constructor.
    return newInstance(syrotraProfileInteractorProvider.get(), profileInteractorProvider.get());
  }

  public static ChangeEmailPresenter_Factory create(
      Provider<SyrotraProfileInteractor> syrotraProfileInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new ChangeEmailPresenter_Factory(syrotraProfileInteractorProvider, profileInteractorProvider);
  }

  /**
   * Calls the constructor directly with no provider lookup. Its arguments follow the same
   * syrotra-then-profile order that get() uses.
   */
  public static ChangeEmailPresenter newInstance(
      SyrotraProfileInteractor syrotraProfileInteractor, ProfileInteractor profileInteractor) {
    return new ChangeEmailPresenter(syrotraProfileInteractor, profileInteractor);
  }
}
