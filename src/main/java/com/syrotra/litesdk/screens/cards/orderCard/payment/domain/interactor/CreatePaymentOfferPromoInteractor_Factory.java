/*
 * Supplies CreatePaymentOfferPromoInteractor objects to Dagger. The constructor only stores three
 * providers. Each get() call takes a CardPaymentOfferPromoRepository for the constructor and then
 * fills the members inherited from the common interactor with a SyrotraAuth and an AuthRepository.
 * The order is fixed: construct first, then syrotraAuth, then apiAuthRepository.
 */
package com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor;

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.CardPaymentOfferPromoRepository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePaymentOfferPromoInteractor_Factory implements Factory<CreatePaymentOfferPromoInteractor> {
  /**
   * This is the only dependency passed to the constructor; the remaining two are set as fields
   * later.
   */
  private final Provider<CardPaymentOfferPromoRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  /**
   * The providers are only stored here, so building the factory does not touch any dependency.
   */
  public CreatePaymentOfferPromoInteractor_Factory(
      Provider<CardPaymentOfferPromoRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public CreatePaymentOfferPromoInteractor get() {
    CreatePaymentOfferPromoInteractor instance = newInstance(repositoryProvider.get());
    // The inherited members are filled only after construction, so the constructor must not depend
    // on syrotraAuth or apiAuthRepository.
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    // This is the second injection; the interactor is returned only after both injections finish
    // without throwing.
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  public static CreatePaymentOfferPromoInteractor_Factory create(
      Provider<CardPaymentOfferPromoRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    // Has the same effect as calling the constructor directly; the providers are not resolved
    // here.
    return new CreatePaymentOfferPromoInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  public static CreatePaymentOfferPromoInteractor newInstance(
      CardPaymentOfferPromoRepository repository) {
    // The interactor made here has no auth members set, so it is only complete once get() has
    // injected them.
    return new CreatePaymentOfferPromoInteractor(repository);
  }
}
