/*
 * Supplies PreorderSyrotraCardPresenter objects to the Dagger graph from two injected interactor
 * providers. The graph calls create() once with the providers, then get() whenever it needs a
 * presenter. get() pulls one value from each provider and passes both through newInstance() to the
 * presenter constructor.
 */
package com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.presentation;

import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor;
import com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.domain.interactors.PreorderSyrotraCardInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PreorderSyrotraCardPresenter. It keeps providers rather than instances, so
 * each dependency is resolved when a presenter is built.
 */
public final class PreorderSyrotraCardPresenter_Factory implements Factory<PreorderSyrotraCardPresenter> {
  private final Provider<PreorderSyrotraCardInteractor> preorderCardInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public PreorderSyrotraCardPresenter_Factory(
      Provider<PreorderSyrotraCardInteractor> preorderCardInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.preorderCardInteractorProvider = preorderCardInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public PreorderSyrotraCardPresenter get() {
    // The card interactor goes first and the profile interactor second, matching newInstance() and
    // the constructor. Because the two types differ, swapping them would not compile.
    return newInstance(preorderCardInteractorProvider.get(), profileInteractorProvider.get());
  }

  public static PreorderSyrotraCardPresenter_Factory create(
      Provider<PreorderSyrotraCardInteractor> preorderCardInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new PreorderSyrotraCardPresenter_Factory(preorderCardInteractorProvider, profileInteractorProvider);
  }

  /**
   * Static, so a caller that already holds both interactors can build a presenter directly, with
   * no provider lookup.
   */
  public static PreorderSyrotraCardPresenter newInstance(
      PreorderSyrotraCardInteractor preorderCardInteractor,
      ProfileInteractor profileInteractor) {
    return new PreorderSyrotraCardPresenter(preorderCardInteractor, profileInteractor);
  }
}
