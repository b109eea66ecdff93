/*
 * Builds ReceivePresenter objects for Dagger from a wallets interactor and an Android
 * SharedPreferences instance. The factory holds providers for both. get() resolves each one and
 * passes them to newInstance(), which calls the presenter constructor.
 */
package com.syrotra.litesdk.screens.receive.presentation;

import android.content.SharedPreferences;

import com.syrotra.litesdk.screens.common.domain.interactors.CommonWalletsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceivePresenter_Factory implements Factory<ReceivePresenter> {
  private final Provider<CommonWalletsInteractor> commonWalletsInteractorProvider;

  /**
   * The presenter receives whichever SharedPreferences the graph binds; nothing here chooses a
   * file.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ReceivePresenter_Factory(
      Provider<CommonWalletsInteractor> commonWalletsInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.commonWalletsInteractorProvider = commonWalletsInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ReceivePresenter get() {
    // The wallets interactor goes first and the preferences second, as newInstance() expects.
    return newInstance(commonWalletsInteractorProvider.get(), sharedPreferencesProvider.get());
  }

  public static ReceivePresenter_Factory create(
      Provider<CommonWalletsInteractor> commonWalletsInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ReceivePresenter_Factory(commonWalletsInteractorProvider, sharedPreferencesProvider);
  }

  public static ReceivePresenter newInstance(CommonWalletsInteractor commonWalletsInteractor,
      SharedPreferences sharedPreferences) {
    return new ReceivePresenter(commonWalletsInteractor, sharedPreferences);
  }
}
