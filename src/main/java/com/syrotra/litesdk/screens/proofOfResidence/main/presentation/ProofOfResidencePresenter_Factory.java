/*
 * Supplies ProofOfResidencePresenter objects to Dagger from a profile interactor provider and a
 * CountryInteractor provider. create() builds the factory around the providers, and each get()
 * resolves both and constructs a new presenter through newInstance().
 */
package com.syrotra.litesdk.screens.proofOfResidence.main.presentation;

import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor;
import com.syrotra.litesdk.screens.proofOfResidence.main.domain.interactor.CountryInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProofOfResidencePresenter_Factory implements Factory<ProofOfResidencePresenter> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<CountryInteractor> countryInteractorProvider;

  public ProofOfResidencePresenter_Factory(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CountryInteractor> countryInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.countryInteractorProvider = countryInteractorProvider;
  }

  @Override
  public ProofOfResidencePresenter get() {
    // The profile interactor is resolved before the country interactor, matching the constructor's
    // argument order.
    return newInstance(profileInteractorProvider.get(), countryInteractorProvider.get());
  }

  public static ProofOfResidencePresenter_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CountryInteractor> countryInteractorProvider) {
    return new ProofOfResidencePresenter_Factory(profileInteractorProvider, countryInteractorProvider);
  }

  /**
   * Takes already resolved instances, so it can be used with no providers at all.
   */
  public static ProofOfResidencePresenter newInstance(ProfileInteractor profileInteractor,
      CountryInteractor countryInteractor) {
    return new ProofOfResidencePresenter(profileInteractor, countryInteractor);
  }
}
