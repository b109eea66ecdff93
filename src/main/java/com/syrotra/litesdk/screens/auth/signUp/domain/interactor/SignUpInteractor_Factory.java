/*
 * Creates SignUpInteractor objects: get() constructs one around a SignUpRepository, then uses
 * CommonInteractor_MembersInjector to set syrotraAuth and apiAuthRepository on it. The sign-in
 * interactor factories use the same construct-then-inject sequence, so the constructor cannot
 * depend on those two members.
 */
package com.syrotra.litesdk.screens.auth.signUp.domain.interactor;

import com.syrotra.litesdk.screens.auth.signUp.data.SignUpRepository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpInteractor_Factory implements Factory<SignUpInteractor> {
  private final Provider<SignUpRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  /**
   * Feeds the injected apiAuthRepository member, not the constructor.
   */
  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public SignUpInteractor_Factory(Provider<SignUpRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public SignUpInteractor get() {
    // Construction must come before injection because the injector writes into an existing
    // instance. A new interactor is produced on every call.
    SignUpInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  public static SignUpInteractor_Factory create(Provider<SignUpRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new SignUpInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Returns an interactor without syrotraAuth or apiAuthRepository set; only get() sets them.
   */
  public static SignUpInteractor newInstance(SignUpRepository repository) {
    return new SignUpInteractor(repository);
  }
}
