/*
 * Produces an OccupationsInteractor whose repository is an OccupationsRepository parameterised
 * with OrderCardIdentityViewModel rather than a general type. After construction the common auth
 * fields are filled through CommonInteractor_MembersInjector. newInstance() skips that step and
 * returns the bare constructed object.
 */
package com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor;

import com.syrotra.litesdk.screens.cards.orderCard.chooseOccupation.data.OccupationsRepository;
import com.syrotra.litesdk.screens.cards.orderCard.identity.presentation.OrderCardIdentityViewModel;
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository;
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth;
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OccupationsInteractor_Factory implements Factory<OccupationsInteractor> {
  /**
   * The generic argument must match exactly, because Java generics are invariant: a provider of
   * OccupationsRepository with another type argument will not compile here.
   */
  private final Provider<OccupationsRepository<OrderCardIdentityViewModel>> repositoryProvider;

  private final Provider<SyrotraAuth> syrotraAuthProvider;

  private final Provider<AuthRepository> apiAuthRepositoryProvider;

  /**
   * Stores providers only. Nothing is fetched until get(), so building the factory creates no
   * repository.
   */
  public OccupationsInteractor_Factory(
      Provider<OccupationsRepository<OrderCardIdentityViewModel>> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syrotraAuthProvider = syrotraAuthProvider;
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public OccupationsInteractor get() {
    // This uses the same order as the other interactors: construction first, then SyrotraAuth
    // and AuthRepository injection. Each provider is queried once per get().
    OccupationsInteractor instance = newInstance(repositoryProvider.get());
    CommonInteractor_MembersInjector.injectSyrotraAuth(instance, syrotraAuthProvider.get());
    CommonInteractor_MembersInjector.injectApiAuthRepository(instance, apiAuthRepositoryProvider.get());
    return instance;
  }

  public static OccupationsInteractor_Factory create(
      Provider<OccupationsRepository<OrderCardIdentityViewModel>> repositoryProvider,
      Provider<SyrotraAuth> syrotraAuthProvider,
      Provider<AuthRepository> apiAuthRepositoryProvider) {
    return new OccupationsInteractor_Factory(repositoryProvider, syrotraAuthProvider, apiAuthRepositoryProvider);
  }

  /**
   * Returns an interactor with only the repository set. get() is the path that also fills the two
   * common fields.
   */
  public static OccupationsInteractor newInstance(
      OccupationsRepository<OrderCardIdentityViewModel> repository) {
    return new OccupationsInteractor(repository);
  }
}
