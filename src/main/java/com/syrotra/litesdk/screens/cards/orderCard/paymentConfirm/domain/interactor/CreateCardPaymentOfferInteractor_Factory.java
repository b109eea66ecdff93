/*
 * Produces CreateCardPaymentOfferInteractor objects for Dagger on each get() call. The interactor
 * is constructed from a WallettoPaymentRepository, and then the SyrotraAuth and AuthRepository
 * members it inherits are set by CommonInteractor_MembersInjector. All three providers are kept
 * unresolved until get(), and the factory caches nothing between calls.
 */
package com.syrotra.litesdk.screens.cards.orderCard.paymentConfirm.domain.interactor;

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.WallettoPaymentRepository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCardPaymentOfferInteractor_Factory implements Factory<CreateCardPaymentOfferInteractor> {
  /**
   * This provider feeds the constructor; the two providers below feed the injections made after
   * construction.
   */
  private final Provider<WallettoPaymentRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public CreateCardPaymentOfferInteractor_Factory(
      Provider<WallettoPaymentRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public CreateCardPaymentOfferInteractor get() {
    // Construction has to come first because the injector sets fields on an object that already
    // exists.
    CreateCardPaymentOfferInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    // If this provider or the one above throws, get() throws too and no interactor is returned.
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  public static CreateCardPaymentOfferInteractor_Factory create(
      Provider<WallettoPaymentRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new CreateCardPaymentOfferInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Callers that use this directly get an interactor without its auth members and must inject them
   * themselves.
   */
  public static CreateCardPaymentOfferInteractor newInstance(
      WallettoPaymentRepository repository) {
    return new CreateCardPaymentOfferInteractor(repository);
  }
}
