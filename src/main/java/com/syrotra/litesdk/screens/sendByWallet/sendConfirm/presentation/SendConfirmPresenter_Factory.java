/*
 * Supplies SendConfirmPresenter objects to Dagger, combining a crypto-sending interactor with a
 * local phones interactor. create() wraps the two providers in a factory, and each get() resolves
 * both and builds a presenter through newInstance().
 */
package com.syrotra.litesdk.screens.sendByWallet.sendConfirm.presentation;

import com.syrotra.litesdk.common.phones.domain.LocalPhonesInteractor;
import com.syrotra.litesdk.screens.common.domain.interactors.SendCryptoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendConfirmPresenter_Factory implements Factory<SendConfirmPresenter> {
  private final Provider<SendCryptoInteractor> sendCryptoInteractorProvider;

  private final Provider<LocalPhonesInteractor> localPhonesInteractorProvider;

  public SendConfirmPresenter_Factory(
      Provider<SendCryptoInteractor> sendCryptoInteractorProvider,
      Provider<LocalPhonesInteractor> localPhonesInteractorProvider) {
    this.sendCryptoInteractorProvider = sendCryptoInteractorProvider;
    this.localPhonesInteractorProvider = localPhonesInteractorProvider;
  }

  @Override
  public SendConfirmPresenter get() {
    // Both providers are resolved on every call. A presenter built later therefore receives
    // whatever the providers return at that time.
    return newInstance(sendCryptoInteractorProvider.get(), localPhonesInteractorProvider.get());
  }

  public static SendConfirmPresenter_Factory create(
      Provider<SendCryptoInteractor> sendCryptoInteractorProvider,
      Provider<LocalPhonesInteractor> localPhonesInteractorProvider) {
    return new SendConfirmPresenter_Factory(sendCryptoInteractorProvider, localPhonesInteractorProvider);
  }

  /**
   * A static entry point that takes ready instances and skips the providers.
   */
  public static SendConfirmPresenter newInstance(SendCryptoInteractor sendCryptoInteractor,
      LocalPhonesInteractor localPhonesInteractor) {
    return new SendConfirmPresenter(sendCryptoInteractor, localPhonesInteractor);
  }
}
