/*
 * Produces PayinConfirmationInteractor objects for Dagger. get() passes a PayInRepository to the
 * constructor, then fills in the SyrotraAuth and AuthRepository members through
 * CommonInteractor_MembersInjector. Each get() call reads each of the three providers once and
 * returns a new interactor.
 */
package com.syrotra.litesdk.screens.payin.confirmation.domain;

import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.data.repo.PayInRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayinConfirmationInteractor_Factory implements Factory<PayinConfirmationInteractor> {
  private final Provider<PayInRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public PayinConfirmationInteractor_Factory(
      Provider<PayInRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public PayinConfirmationInteractor get() {
    // The member injector needs an existing instance, so the object is built here before the two
    // inject calls below.
    PayinConfirmationInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Wraps the given providers in a fresh factory on each call instead of reusing one.
   */
  public static PayinConfirmationInteractor_Factory create(
      Provider<PayInRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new PayinConfirmationInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Only the constructor runs here; the auth members that get() injects afterwards stay unset by
   * this method.
   */
  public static PayinConfirmationInteractor newInstance(PayInRepository repository) {
    return new PayinConfirmationInteractor(repository);
  }
}
