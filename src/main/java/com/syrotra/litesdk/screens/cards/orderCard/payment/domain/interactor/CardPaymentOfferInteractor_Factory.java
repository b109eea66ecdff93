/*
 * Builds a CardPaymentOfferInteractor for Dagger on each get() call. The constructor only stores
 * three providers and calls none of them, so no dependency is resolved until get(). get() then
 * asks for a WallettoPaymentRepository for the interactor's constructor, and for a SyrotraAuth and
 * an AuthRepository, which it sets on the new object through CommonInteractor_MembersInjector.
 */
package com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor;

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.WallettoPaymentRepository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPaymentOfferInteractor_Factory implements Factory<CardPaymentOfferInteractor> {
  /**
   * Only this dependency goes into the constructor; the other two providers feed the member
   * injections in get().
   */
  private final Provider<WallettoPaymentRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public CardPaymentOfferInteractor_Factory(Provider<WallettoPaymentRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public CardPaymentOfferInteractor get() {
    // get() runs newInstance on every call, so each call returns a new interactor; whether the
    // repository behind it is shared depends on what the provider returns.
    CardPaymentOfferInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Does the same as the constructor and stores the providers without calling them.
   */
  public static CardPaymentOfferInteractor_Factory create(Provider<WallettoPaymentRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new CardPaymentOfferInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * This leaves syrotraAuth and apiAuthRepository unset; only get() fills them in.
   */
  public static CardPaymentOfferInteractor newInstance(WallettoPaymentRepository repository) {
    return new CardPaymentOfferInteractor(repository);
  }
}
