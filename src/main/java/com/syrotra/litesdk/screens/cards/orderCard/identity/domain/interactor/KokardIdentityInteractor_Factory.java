/*
 * Turns three providers into a KokardIdentityInteractor on each get() call and reads every
 * provider exactly once per call. Each call constructs a new object; whether the repository and
 * auth values inside it are shared or fresh depends on the providers passed in, not on this
 * factory. create() and the public constructor are equivalent ways to obtain the factory.
 */
package com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor;

import com.syrotra.litesdk.screens.cards.orderCard.identity.data.KokardKycRepository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates KokardIdentityInteractor from KokardKycRepository, then fills the auth fields common to
 * interactors through CommonInteractor_MembersInjector.
 */
public final class KokardIdentityInteractor_Factory implements Factory<KokardIdentityInteractor> {
  /**
   * Only this provider feeds the constructor. The other two are used after the object exists, so
   * the interactor's constructor never sees auth state.
   */
  private final Provider<KokardKycRepository> kokardKycRepositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public KokardIdentityInteractor_Factory(Provider<KokardKycRepository> kokardKycRepositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.kokardKycRepositoryProvider = kokardKycRepositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public KokardIdentityInteractor get() {
    KokardIdentityInteractor instance = newInstance(kokardKycRepositoryProvider.get());
    // Both injections come after construction. If either provider throws, get() propagates the
    // exception and the partly filled instance is never returned.
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor, with no checks and no caching.
   */
  public static KokardIdentityInteractor_Factory create(
      Provider<KokardKycRepository> kokardKycRepositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new KokardIdentityInteractor_Factory(kokardKycRepositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Only the constructor runs here. Callers going through this method must inject syrotraAuth
   * and apiAuthRepository themselves.
   */
  public static KokardIdentityInteractor newInstance(KokardKycRepository kokardKycRepository) {
    return new KokardIdentityInteractor(kokardKycRepository);
  }
}
