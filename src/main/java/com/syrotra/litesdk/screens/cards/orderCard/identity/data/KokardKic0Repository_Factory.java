package com.syrotra.litesdk.screens.cards.orderCard.identity.data;

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for KokardKic0Repository. Each get() builds a new repository from whatever
 * CardsApiInterfaces the provider supplies at that moment.
 */
public final class KokardKic0Repository_Factory implements Factory<KokardKic0Repository> {
  private final Provider<CardsApiInterfaces> apiProvider;

  public KokardKic0Repository_Factory(Provider<CardsApiInterfaces> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public KokardKic0Repository get() {
    return newInstance(apiProvider.get());
  }

  public static KokardKic0Repository_Factory create(Provider<CardsApiInterfaces> apiProvider) {
    return new KokardKic0Repository_Factory(apiProvider);
  }

  public static KokardKic0Repository newInstance(CardsApiInterfaces api) {
    return new KokardKic0Repository(api);
  }
}
