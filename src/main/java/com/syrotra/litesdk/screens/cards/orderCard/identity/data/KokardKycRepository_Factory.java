package com.syrotra.litesdk.screens.cards.orderCard.identity.data;

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for KokardKycRepository. Each get() builds a new repository from whatever
 * CardsApiInterfaces the provider supplies at that moment.
 */
public final class KokardKycRepository_Factory implements Factory<KokardKycRepository> {
  private final Provider<CardsApiInterfaces> apiProvider;

  public KokardKycRepository_Factory(Provider<CardsApiInterfaces> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public KokardKycRepository get() {
    return newInstance(apiProvider.get());
  }

  public static KokardKycRepository_Factory create(Provider<CardsApiInterfaces> apiProvider) {
    return new KokardKycRepository_Factory(apiProvider);
  }

  public static KokardKycRepository newInstance(CardsApiInterfaces api) {
    return new KokardKycRepository(api);
  }
}
