/*
 * Supplies PreorderSyrotraCardRepository objects for Dagger, each built around a
 * CardsApiInterfaces taken from the provider given at construction.
 */
package com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.data;

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreorderSyrotraCardRepository_Factory implements Factory<PreorderSyrotraCardRepository> {
  private final Provider<CardsApiInterfaces> apiProvider;

  public PreorderSyrotraCardRepository_Factory(Provider<CardsApiInterfaces> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PreorderSyrotraCardRepository get() {
    // Reads the provider once per call; whether repositories share one API object depends on how
    // that provider is bound.
    return newInstance(apiProvider.get());
  }

  public static PreorderSyrotraCardRepository_Factory create(
      Provider<CardsApiInterfaces> apiProvider) {
    // A new factory is returned on every call.
    return new PreorderSyrotraCardRepository_Factory(apiProvider);
  }

  public static PreorderSyrotraCardRepository newInstance(CardsApiInterfaces api) {
    return new PreorderSyrotraCardRepository(api);
  }
}
