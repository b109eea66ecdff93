/*
 * Creates SignIn2faConfirmInteractor objects. get() passes an AuthRepository to the constructor,
 * then fills the syrotraAuth and apiAuthRepository members through
 * CommonInteractor_MembersInjector. The providers are kept from construction and consulted only
 * when get() runs, so each call builds a new interactor from whatever the providers return at that
 * moment.
 */
package com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor;

import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignIn2faConfirmInteractor_Factory implements Factory<SignIn2faConfirmInteractor> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  /**
   * Kept separate from repositoryProvider even though both yield AuthRepository, so the
   * constructor argument and the injected member are each fetched from their own provider.
   */
  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public SignIn2faConfirmInteractor_Factory(Provider<AuthRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public SignIn2faConfirmInteractor get() {
    // Construction comes before field injection, so the constructor cannot rely on syrotraAuth
    // or apiAuthRepository being set yet.
    SignIn2faConfirmInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  public static SignIn2faConfirmInteractor_Factory create(Provider<AuthRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new SignIn2faConfirmInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * get() uses this for the construction step alone; member injection is left to whoever calls it.
   */
  public static SignIn2faConfirmInteractor newInstance(AuthRepository repository) {
    return new SignIn2faConfirmInteractor(repository);
  }
}
