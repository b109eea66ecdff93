/*
 * Builds PhoneInputInteractor objects for Dagger. get() constructs the interactor with a
 * UserContactListRepository, then uses CommonInteractor_MembersInjector to set its SyrotraAuth and
 * AuthRepository. Each call reads the three providers once apiece and yields a new interactor, so
 * the injected objects are shared only if the providers return shared ones.
 */
package com.syrotra.litesdk.screens.phoneInputDialog.domain.interactors;

import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;
import com.syrotra.litesdk.screens.phoneInputDialog.data.UserContactListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneInputInteractor_Factory implements Factory<PhoneInputInteractor> {
  private final Provider<UserContactListRepository> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  public PhoneInputInteractor_Factory(Provider<UserContactListRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public PhoneInputInteractor get() {
    // The object has to exist before the member injector can write the two auth members into it.
    PhoneInputInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  /**
   * Makes a new factory for each call; nothing is cached here.
   */
  public static PhoneInputInteractor_Factory create(
      Provider<UserContactListRepository> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new PhoneInputInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Runs just the constructor, leaving the members that get() injects unset by this method.
   */
  public static PhoneInputInteractor newInstance(UserContactListRepository repository) {
    return new PhoneInputInteractor(repository);
  }
}
