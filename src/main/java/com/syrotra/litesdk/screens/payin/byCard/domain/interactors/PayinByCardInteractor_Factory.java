/*
 * Builds PayinByCardInteractor objects for Dagger in two steps. get() first constructs the
 * interactor around a PayInRepository, then sets its SyrotraAuth and AuthRepository through
 * CommonInteractor_MembersInjector. The three providers are fixed when the factory is made, and
 * each is read once per get() call.
 */
package com.syrotra.litesdk.screens.payin.byCard.domain.interactors;

import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.data.repo.PayInRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayinByCardInteractor_Factory implements Factory<PayinByCardInteractor> {
  private final Provider<PayInRepository> payInRepositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public PayinByCardInteractor_Factory(
      Provider<PayInRepository> payInRepositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.payInRepositoryProvider = payInRepositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public PayinByCardInteractor get() {
    // Construction must come before the member injection, because the injector writes into an
    // instance that already exists.
    PayinByCardInteractor instance = newInstance(payInRepositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on every call; unlike the no-argument factories, nothing here is shared
   * or cached.
   */
  public static PayinByCardInteractor_Factory create(
      Provider<PayInRepository> payInRepositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new PayinByCardInteractor_Factory(payInRepositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Runs only the constructor, so an interactor obtained here directly does not have its
   * SyrotraAuth or AuthRepository set by this code.
   */
  public static PayinByCardInteractor newInstance(PayInRepository payInRepository) {
    return new PayinByCardInteractor(payInRepository);
  }
}
