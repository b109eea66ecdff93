/*
 * Builds PreorderSyrotraCardInteractor objects for Dagger in two steps. get() first constructs the
 * interactor with a PreorderSyrotraCardRepository, then sets its SyrotraAuth and AuthRepository
 * through CommonInteractor_MembersInjector. The three providers are stored once by the
 * constructor, and each is asked for a value once per get() call, so every call returns a new
 * interactor.
 */
package com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.domain.interactors;

import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;
import com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.data.PreorderSyrotraCardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreorderSyrotraCardInteractor_Factory implements Factory<PreorderSyrotraCardInteractor> {
  private final Provider<PreorderSyrotraCardRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public PreorderSyrotraCardInteractor_Factory(
      Provider<PreorderSyrotraCardRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public PreorderSyrotraCardInteractor get() {
    // Construction precedes member injection because the injector writes into an instance that
    // must already exist.
    PreorderSyrotraCardInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Returns a fresh factory for each call rather than a shared one.
   */
  public static PreorderSyrotraCardInteractor_Factory create(
      Provider<PreorderSyrotraCardRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new PreorderSyrotraCardInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Runs only the constructor; an interactor made here directly does not have its SyrotraAuth or
   * AuthRepository set by this code.
   */
  public static PreorderSyrotraCardInteractor newInstance(
      PreorderSyrotraCardRepository repository) {
    return new PreorderSyrotraCardInteractor(repository);
  }
}
