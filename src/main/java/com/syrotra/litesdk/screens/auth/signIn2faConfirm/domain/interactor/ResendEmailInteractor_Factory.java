/*
 * Supplies ResendEmailInteractor objects in two steps. get() first constructs the interactor from
 * a sign-in repository, then sets its syrotraAuth and apiAuthRepository members through
 * CommonInteractor_MembersInjector. The three providers are stored at construction and queried
 * only inside get(), so create() and the constructor resolve nothing.
 */
package com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor;

import com.syrotra.litesdk.screens.auth.signIn.data.SignInRepository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendEmailInteractor_Factory implements Factory<ResendEmailInteractor> {
  private final Provider<SignInRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  /**
   * Feeds the injected apiAuthRepository member, not the constructor, even though the
   * constructor's argument is also a repository.
   */
  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public ResendEmailInteractor_Factory(Provider<SignInRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public ResendEmailInteractor get() {
    // Each call pulls a new repository from its provider and builds a new interactor. The two
    // injections below must follow, because the constructor receives only the repository and the
    // injector writes into an existing instance.
    ResendEmailInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  public static ResendEmailInteractor_Factory create(Provider<SignInRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new ResendEmailInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Skips member injection, so the interactor returned here lacks the syrotraAuth and
   * apiAuthRepository fields that get() adds.
   */
  public static ResendEmailInteractor newInstance(SignInRepository repository) {
    return new ResendEmailInteractor(repository);
  }
}
