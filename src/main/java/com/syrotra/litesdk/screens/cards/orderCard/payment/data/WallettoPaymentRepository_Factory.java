/*
 * Has the same shape as the promo repository factory, for the other payment repository in this
 * package. It reads one CardsApiInterfaces provider once per get() and passes the result to the
 * repository constructor with no further injection.
 */
package com.syrotra.litesdk.screens.cards.orderCard.payment.data;

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallettoPaymentRepository_Factory implements Factory<WallettoPaymentRepository> {
  private final Provider<CardsApiInterfaces> apiProvider;

  /**
   * A null provider is stored as is and fails at the first get().
   */
  public WallettoPaymentRepository_Factory(Provider<CardsApiInterfaces> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WallettoPaymentRepository get() {
    return newInstance(apiProvider.get());
  }

  public static WallettoPaymentRepository_Factory create(Provider<CardsApiInterfaces> apiProvider) {
    return new WallettoPaymentRepository_Factory(apiProvider);
  }

  public static WallettoPaymentRepository newInstance(CardsApiInterfaces api) {
    return new WallettoPaymentRepository(api);
  }
}
