/*
 * Supplies ResendConfirmMobileRepository instances. The constructor stores a SyrotraAuth provider
 * and an AuthApiInterfaces provider. get() pulls one value from each and hands them to
 * newInstance, which calls the repository constructor. create() builds the factory from the two
 * providers. A caller that already holds both values can call newInstance directly and skip the
 * providers.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.data;

import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendConfirmMobileRepository_Factory implements Factory<ResendConfirmMobileRepository> {
  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthApiInterfaces> apiProvider;

  public ResendConfirmMobileRepository_Factory(Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthApiInterfaces> apiProvider) {
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ResendConfirmMobileRepository get() {
    // Both providers are asked again on each call; whether the same SyrotraAuth comes back
    // depends on how that provider is scoped.
    return newInstance(syrotraAuthProvider.get(), apiProvider.get());
  }

  /**
   * Returns a new factory on each call. The providers are only stored here, and none of them is
   * asked for a value until get() runs.
   */
  public static ResendConfirmMobileRepository_Factory create(
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthApiInterfaces> apiProvider) {
    return new ResendConfirmMobileRepository_Factory(syrotraAuthProvider, apiProvider);
  }

  public static ResendConfirmMobileRepository newInstance(SyrotraAuth syrotraAuth,
      AuthApiInterfaces api) {
    return new ResendConfirmMobileRepository(syrotraAuth, api);
  }
}
