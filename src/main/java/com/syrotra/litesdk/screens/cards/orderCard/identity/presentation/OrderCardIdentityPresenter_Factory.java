/*
 * Assembles an OrderCardIdentityPresenter from four interactors: identity, country, occupations
 * and the card-level KokardInteractor. Unlike the interactor factories, it injects nothing after
 * construction, so the presenter receives everything through its constructor. get() asks each
 * provider once per call and returns a new presenter each time.
 */
package com.syrotra.litesdk.screens.cards.orderCard.identity.presentation;

import com.syrotra.litesdk.screens.cards.main.domain.interactors.KokardInteractor;
import com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.KokardCountryInteractor;
import com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.KokardIdentityInteractor;
import com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.OccupationsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderCardIdentityPresenter_Factory implements Factory<OrderCardIdentityPresenter> {
  /**
   * The three interactors from the identity package come first; the argument order in newInstance
   * must match the presenter constructor's parameter order.
   */
  private final Provider<KokardIdentityInteractor> kokardIdentityInteractorProvider;

  private final Provider<KokardCountryInteractor> kokardCountryInteractorProvider;

  private final Provider<OccupationsInteractor> occupationsInteractorProvider;

  /**
   * This is the only dependency taken from outside the identity package, from the main cards
   * domain.
   */
  private final Provider<KokardInteractor> kokardInteractorProvider;

  public OrderCardIdentityPresenter_Factory(
      Provider<KokardIdentityInteractor> kokardIdentityInteractorProvider,
      Provider<KokardCountryInteractor> kokardCountryInteractorProvider,
      Provider<OccupationsInteractor> occupationsInteractorProvider,
      Provider<KokardInteractor> kokardInteractorProvider) {
    this.kokardIdentityInteractorProvider = kokardIdentityInteractorProvider;
    this.kokardCountryInteractorProvider = kokardCountryInteractorProvider;
    this.occupationsInteractorProvider = occupationsInteractorProvider;
    this.kokardInteractorProvider = kokardInteractorProvider;
  }

  @Override
  public OrderCardIdentityPresenter get() {
    // Java evaluates the arguments left to right, so the identity interactor is obtained first. An
    // exception from any provider aborts the call before the presenter is constructed.
    return newInstance(kokardIdentityInteractorProvider.get(), kokardCountryInteractorProvider.get(), occupationsInteractorProvider.get(), kokardInteractorProvider.get());
  }

  public static OrderCardIdentityPresenter_Factory create(
      Provider<KokardIdentityInteractor> kokardIdentityInteractorProvider,
      Provider<KokardCountryInteractor> kokardCountryInteractorProvider,
      Provider<OccupationsInteractor> occupationsInteractorProvider,
      Provider<KokardInteractor> kokardInteractorProvider) {
    return new OrderCardIdentityPresenter_Factory(kokardIdentityInteractorProvider, kokardCountryInteractorProvider, occupationsInteractorProvider, kokardInteractorProvider);
  }

  /**
   * Constructor-only path. Because get() adds no member injection, this returns the same kind of
   * fully built presenter that get() produces from the same arguments.
   */
  public static OrderCardIdentityPresenter newInstance(
      KokardIdentityInteractor kokardIdentityInteractor,
      KokardCountryInteractor kokardCountryInteractor, OccupationsInteractor occupationsInteractor,
      KokardInteractor kokardInteractor) {
    return new OrderCardIdentityPresenter(kokardIdentityInteractor, kokardCountryInteractor, occupationsInteractor, kokardInteractor);
  }
}
