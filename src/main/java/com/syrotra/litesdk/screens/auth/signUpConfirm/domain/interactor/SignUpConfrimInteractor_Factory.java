/*
 * Produces SignUpConfrimInteractor with the same two-stage wiring as the resend interactor. The
 * SignUpConfirmRepository is passed to the constructor, and then the shared
 * CommonInteractor_MembersInjector sets the inherited syrotraAuth and apiAuthRepository members.
 * create() builds the factory from three providers, and get() resolves them on each call.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor;

import com.syrotra.litesdk.screens.auth.signUpConfirm.data.SignUpConfirmRepository;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpConfrimInteractor_Factory implements Factory<SignUpConfrimInteractor> {
  private final Provider<SignUpConfirmRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public SignUpConfrimInteractor_Factory(Provider<SignUpConfirmRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public SignUpConfrimInteractor get() {
    // At this point the interactor holds only its repository. The two injector calls below must
    // run before it is returned, or those inherited members stay unset.
    SignUpConfrimInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  public static SignUpConfrimInteractor_Factory create(
      Provider<SignUpConfirmRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new SignUpConfrimInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Constructor stage only. The result has no syrotraAuth or apiAuthRepository until a caller
   * injects them.
   */
  public static SignUpConfrimInteractor newInstance(SignUpConfirmRepository repository) {
    return new SignUpConfrimInteractor(repository);
  }
}
