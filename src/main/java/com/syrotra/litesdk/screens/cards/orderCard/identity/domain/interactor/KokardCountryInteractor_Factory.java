/*
 * Builds a KokardCountryInteractor each time get() is called: the CountryRepository goes into the
 * constructor, and the SyrotraAuth and AuthRepository values are then set through
 * CommonInteractor_MembersInjector. create() wraps the three providers into a factory.
 * newInstance() performs only the constructor step, so a caller using it directly gets an object
 * without the two injected values.
 */
package com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor;

import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.data.repo.CountryRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KokardCountryInteractor_Factory implements Factory<KokardCountryInteractor> {
  /**
   * The constructor stores providers without checking them, so a null provider fails only when
   * get() first calls it.
   */
  private final Provider<CountryRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public KokardCountryInteractor_Factory(Provider<CountryRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public KokardCountryInteractor get() {
    // The constructor runs before injection, so it cannot rely on syrotraAuth or
    // apiAuthRepository, which are set only afterwards.
    KokardCountryInteractor instance = newInstance(repositoryProvider.get());
    // The auth value is set before the API auth repository. Each provider is asked once per get(),
    // so every call yields a new interactor holding whatever those providers return at that
    // moment.
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  public static KokardCountryInteractor_Factory create(Provider<CountryRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new KokardCountryInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  public static KokardCountryInteractor newInstance(CountryRepository repository) {
    return new KokardCountryInteractor(repository);
  }
}
