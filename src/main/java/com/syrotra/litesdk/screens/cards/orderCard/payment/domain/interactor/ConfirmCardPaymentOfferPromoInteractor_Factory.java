/*
 * Builds ConfirmCardPaymentOfferPromoInteractor instances for Dagger from a
 * CardPaymentOfferPromoRepository plus two inherited members. get() resolves the repository,
 * constructs the interactor through newInstance, and then injects SyrotraAuth and AuthRepository
 * with CommonInteractor_MembersInjector, in that order. None of the three providers is called
 * before get(), and each get() call yields a new interactor.
 */
package com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor;

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.CardPaymentOfferPromoRepository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmCardPaymentOfferPromoInteractor_Factory implements Factory<ConfirmCardPaymentOfferPromoInteractor> {
  /**
   * This is the same repository type that the promo offer and create-promo factories use, but each
   * factory holds its own provider for it.
   */
  private final Provider<CardPaymentOfferPromoRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public ConfirmCardPaymentOfferPromoInteractor_Factory(
      Provider<CardPaymentOfferPromoRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public ConfirmCardPaymentOfferPromoInteractor get() {
    // Members can only be injected into an object that already exists, so the constructor runs
    // before either injection.
    ConfirmCardPaymentOfferPromoInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  public static ConfirmCardPaymentOfferPromoInteractor_Factory create(
      Provider<CardPaymentOfferPromoRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new ConfirmCardPaymentOfferPromoInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * The object returned here still lacks syrotraAuth and apiAuthRepository; only get() sets them.
   */
  public static ConfirmCardPaymentOfferPromoInteractor newInstance(
      CardPaymentOfferPromoRepository repository) {
    return new ConfirmCardPaymentOfferPromoInteractor(repository);
  }
}
