/*
 * Gives Dagger new ConfirmCardPaymentOfferInteractor instances for the payment-confirm step, each
 * backed by a WallettoPaymentRepository. Building the factory only stores three providers. Each
 * get() call then looks up all three: the repository goes to the interactor's constructor, while
 * SyrotraAuth and AuthRepository are set afterwards through CommonInteractor_MembersInjector. The
 * interactor is returned only after both members are set.
 */
package com.syrotra.litesdk.screens.cards.orderCard.paymentConfirm.domain.interactor;

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.WallettoPaymentRepository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmCardPaymentOfferInteractor_Factory implements Factory<ConfirmCardPaymentOfferInteractor> {
  /**
   * This uses the same WallettoPaymentRepository type as the card payment offer factory in the
   * payment package, not the promo repository.
   */
  private final Provider<WallettoPaymentRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public ConfirmCardPaymentOfferInteractor_Factory(
      Provider<WallettoPaymentRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public ConfirmCardPaymentOfferInteractor get() {
    // Each call constructs a new interactor; whether its repository is shared depends on the
    // provider.
    ConfirmCardPaymentOfferInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * This stores the providers just as the constructor does and resolves nothing yet.
   */
  public static ConfirmCardPaymentOfferInteractor_Factory create(
      Provider<WallettoPaymentRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new ConfirmCardPaymentOfferInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Gives an interactor whose syrotraAuth and apiAuthRepository are still unset; get() injects
   * both.
   */
  public static ConfirmCardPaymentOfferInteractor newInstance(
      WallettoPaymentRepository repository) {
    return new ConfirmCardPaymentOfferInteractor(repository);
  }
}
