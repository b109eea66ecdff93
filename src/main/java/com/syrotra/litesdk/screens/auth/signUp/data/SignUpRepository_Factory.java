/*
 * Builds SignUpRepository objects from an auth API and an AppsFlyerStorage. Each is pulled from
 * its own provider when get() runs and passed straight to the constructor.
 */
package com.syrotra.litesdk.screens.auth.signUp.data;

import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces;
import com.syrotra.litesdk.screens.common.presentation.analytics.appsFlyer.AppsFlyerStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpRepository_Factory implements Factory<SignUpRepository> {
  private final Provider<AuthApiInterfaces> apiProvider;

  private final Provider<AppsFlyerStorage> appsFlyerStorageProvider;

  public SignUpRepository_Factory(Provider<AuthApiInterfaces> apiProvider,
      Provider<AppsFlyerStorage> appsFlyerStorageProvider) {
    this.apiProvider = apiProvider;
    this.appsFlyerStorageProvider = appsFlyerStorageProvider;
  }

  @Override
  public SignUpRepository get() {
    // Both providers are queried on every call, yielding a new repository each time. The API comes
    // first and the storage second, matching the constructor's parameter order.
    return newInstance(apiProvider.get(), appsFlyerStorageProvider.get());
  }

  public static SignUpRepository_Factory create(Provider<AuthApiInterfaces> apiProvider,
      Provider<AppsFlyerStorage> appsFlyerStorageProvider) {
    return new SignUpRepository_Factory(apiProvider, appsFlyerStorageProvider);
  }

  /**
   * A plain constructor call that involves no provider.
   */
  public static SignUpRepository newInstance(AuthApiInterfaces api,
      AppsFlyerStorage appsFlyerStorage) {
    return new SignUpRepository(api, appsFlyerStorage);
  }
}
