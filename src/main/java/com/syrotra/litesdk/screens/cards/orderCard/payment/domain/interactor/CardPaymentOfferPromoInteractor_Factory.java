/*
 * Creates CardPaymentOfferPromoInteractor objects backed by a CardPaymentOfferPromoRepository, as
 * a Dagger Factory. get() builds the interactor from the repository provider and then sets the
 * inherited syrotraAuth and apiAuthRepository members from the other two providers. The factory
 * keeps no built instance, so every get() call repeats all three provider lookups.
 */
package com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor;

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.CardPaymentOfferPromoRepository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPaymentOfferPromoInteractor_Factory implements Factory<CardPaymentOfferPromoInteractor> {
  private final Provider<CardPaymentOfferPromoRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  /**
   * The providers are stored exactly as given, with no null check, so a null provider is noticed
   * only when get() calls it.
   */
  public CardPaymentOfferPromoInteractor_Factory(
      Provider<CardPaymentOfferPromoRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public CardPaymentOfferPromoInteractor get() {
    // The interactor must exist before the injector can set members on it, so construction comes
    // first.
    CardPaymentOfferPromoInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    // The instance is returned only after both injections succeed; if a provider throws, get()
    // fails and no partly built interactor leaves it.
    return instance;
  }

  public static CardPaymentOfferPromoInteractor_Factory create(
      Provider<CardPaymentOfferPromoRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new CardPaymentOfferPromoInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Callers that use this directly must inject syrotraAuth and apiAuthRepository themselves, as
   * get() does.
   */
  public static CardPaymentOfferPromoInteractor newInstance(
      CardPaymentOfferPromoRepository repository) {
    return new CardPaymentOfferPromoInteractor(repository);
  }
}
