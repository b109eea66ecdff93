/*
 * Builds ResendCodeRepository objects: the factory keeps a provider of the auth API and, on each
 * get(), pulls an API from it and passes it to the repository constructor.
 */
package com.syrotra.litesdk.screens.auth.signIn2faConfirm.data;

import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendCodeRepository_Factory implements Factory<ResendCodeRepository> {
  private final Provider<AuthApiInterfaces> apiProvider;

  public ResendCodeRepository_Factory(Provider<AuthApiInterfaces> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ResendCodeRepository get() {
    // The API is resolved here, not in the constructor, so each call yields a new repository.
    return newInstance(apiProvider.get());
  }

  public static ResendCodeRepository_Factory create(Provider<AuthApiInterfaces> apiProvider) {
    return new ResendCodeRepository_Factory(apiProvider);
  }

  public static ResendCodeRepository newInstance(AuthApiInterfaces api) {
    return new ResendCodeRepository(api);
  }
}
