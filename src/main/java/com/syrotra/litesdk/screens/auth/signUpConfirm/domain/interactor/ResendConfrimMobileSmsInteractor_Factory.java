/*
 * Builds ResendConfrimMobileSmsInteractor in two stages. The repository goes through the
 * constructor, and then SyrotraAuth and AuthRepository are set on the new object through
 * CommonInteractor_MembersInjector. get() runs both stages in that order and returns the injected
 * instance. create() wraps the three providers in a new factory. newInstance covers only the
 * constructor stage.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor;

import com.syrotra.litesdk.screens.auth.signUpConfirm.data.ResendConfirmMobileRepository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendConfrimMobileSmsInteractor_Factory implements Factory<ResendConfrimMobileSmsInteractor> {
  private final Provider<ResendConfirmMobileRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  /**
   * Feeds the inherited apiAuthRepository member, not the constructor, so the injector name
   * differs from the AuthRepository type it supplies.
   */
  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public ResendConfrimMobileSmsInteractor_Factory(
      Provider<ResendConfirmMobileRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public ResendConfrimMobileSmsInteractor get() {
    // The instance has to exist before member injection. Until the next two lines run, its
    // inherited syrotraAuth and apiAuthRepository fields are unset.
    ResendConfrimMobileSmsInteractor instance = newInstance(repositoryProvider.get());
    // SyrotraAuth is injected before AuthRepository. Each provider is asked once per get() call,
    // so two calls give two interactors whose members were fetched separately.
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  public static ResendConfrimMobileSmsInteractor_Factory create(
      Provider<ResendConfirmMobileRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    // Holds the three providers without calling them. No repository or auth object is built until
    // get() runs.
    return new ResendConfrimMobileSmsInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Performs no member injection. A caller using this directly must inject syrotraAuth and
   * apiAuthRepository itself.
   */
  public static ResendConfrimMobileSmsInteractor newInstance(
      ResendConfirmMobileRepository repository) {
    return new ResendConfrimMobileSmsInteractor(repository);
  }
}
