/*
 * Supplies SignUpConfirmRepository instances. The constructor stores two providers, get() resolves
 * both of them, and newInstance passes the two values to the repository constructor. create()
 * builds the factory without resolving either provider.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.data;

import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpConfirmRepository_Factory implements Factory<SignUpConfirmRepository> {
  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthApiInterfaces> apiProvider;

  public SignUpConfirmRepository_Factory(Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthApiInterfaces> apiProvider) {
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SignUpConfirmRepository get() {
    // SyrotraAuth comes first and AuthApiInterfaces second, matching the constructor. Both
    // providers are asked on every call, so this factory keeps no repository between calls.
    return newInstance(syrotraAuthProvider.get(), apiProvider.get());
  }

  public static SignUpConfirmRepository_Factory create(
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthApiInterfaces> apiProvider) {
    return new SignUpConfirmRepository_Factory(syrotraAuthProvider, apiProvider);
  }

  public static SignUpConfirmRepository newInstance(SyrotraAuth syrotraAuth,
      AuthApiInterfaces api) {
    return new SignUpConfirmRepository(syrotraAuth, api);
  }
}
