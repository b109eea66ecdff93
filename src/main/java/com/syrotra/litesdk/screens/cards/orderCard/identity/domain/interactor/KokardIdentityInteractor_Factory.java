package com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor;

import com.syrotra.litesdk.screens.cards.orderCard.identity.data.KokardKic0Repository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates KokardIdentityInteractor from KokardKic0Repository, then fills the auth fields common to
 * interactors through CommonInteractor_MembersInjector.
 */
public final class KokardIdentityInteractor_Factory implements Factory<KokardIdentityInteractor> {
  private final Provider<KokardKic0Repository> kycKic0RepositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public KokardIdentityInteractor_Factory(Provider<KokardKic0Repository> kycKic0RepositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.kycKic0RepositoryProvider = kycKic0RepositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public KokardIdentityInteractor get() {
    // Construction comes first and injection after, so the constructor must not depend on the two
    // injected fields. Each call yields a distinct instance.
    KokardIdentityInteractor instance = newInstance(kycKic0RepositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  public static KokardIdentityInteractor_Factory create(
      Provider<KokardKic0Repository> kycKic0RepositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new KokardIdentityInteractor_Factory(kycKic0RepositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Only the constructor runs here. Callers going through this method must inject syrotraAuth
   * and apiAuthRepository themselves.
   */
  public static KokardIdentityInteractor newInstance(KokardKic0Repository kycKic0Repository) {
    return new KokardIdentityInteractor(kycKic0Repository);
  }
}
