/*
 * Builds TurnOn2faConfirmPresenter from a ProfileInteractor and a SyrotraProfileInteractor, which
 * are passed to its constructor in that order. create stores the two providers. get takes one
 * object from each provider and calls newInstance, so every call gives a new presenter with
 * whatever objects the providers return right then. newInstance can also be used directly with
 * interactors that already exist.
 */
package com.syrotra.litesdk.screens.twoStepAuthentication.turnOn2faConfirm.presentation;

import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor;
import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurnOn2faConfirmPresenter_Factory implements Factory<TurnOn2faConfirmPresenter> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SyrotraProfileInteractor> activationMfaEmailInteractorProvider;

  public TurnOn2faConfirmPresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SyrotraProfileInteractor> activationMfaEmailInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.activationMfaEmailInteractorProvider = activationMfaEmailInteractorProvider;
  }

  @Override
  public TurnOn2faConfirmPresenter get() {
    // The two get() calls run left to right, profile first, and both run again on every call to
    // this method.
    return newInstance(profileInteractorProvider.get(), activationMfaEmailInteractorProvider.get());
  }

  public static TurnOn2faConfirmPresenter_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SyrotraProfileInteractor> activationMfaEmailInteractorProvider) {
    return new TurnOn2faConfirmPresenter_Factory(profileInteractorProvider, activationMfaEmailInteractorProvider);
  }

  /**
   * The argument order must match the presenter's constructor: profile interactor first, then
   * email activation interactor.
   */
  public static TurnOn2faConfirmPresenter newInstance(ProfileInteractor profileInteractor,
      SyrotraProfileInteractor activationMfaEmailInteractor) {
    return new TurnOn2faConfirmPresenter(profileInteractor, activationMfaEmailInteractor);
  }
}
