/*
 * Supplies a CardPaymentOfferPromoRepository built from the CardsApiInterfaces provider. get()
 * fetches the API once and constructs a new repository on every call. newInstance() performs the
 * same construction from an API value instead of a provider.
 */
package com.syrotra.litesdk.screens.cards.orderCard.payment.data;

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPaymentOfferPromoRepository_Factory implements Factory<CardPaymentOfferPromoRepository> {
  private final Provider<CardsApiInterfaces> apiProvider;

  public CardPaymentOfferPromoRepository_Factory(Provider<CardsApiInterfaces> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CardPaymentOfferPromoRepository get() {
    // Nothing is cached here, so whether one repository is shared depends on how callers hold the
    // result.
    return newInstance(apiProvider.get());
  }

  public static CardPaymentOfferPromoRepository_Factory create(Provider<CardsApiInterfaces> apiProvider) {
    return new CardPaymentOfferPromoRepository_Factory(apiProvider);
  }

  public static CardPaymentOfferPromoRepository newInstance(CardsApiInterfaces api) {
    return new CardPaymentOfferPromoRepository(api);
  }
}
