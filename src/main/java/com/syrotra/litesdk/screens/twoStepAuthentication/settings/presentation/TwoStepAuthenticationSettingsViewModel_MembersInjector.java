/*
 * Puts five interactors into fields of TwoStepAuthenticationSettingsViewModel. The providers are
 * stored once, through the constructor or through create. Each injectMembers call then takes one
 * object from every provider and hands it to a static inject method. That method writes it
 * straight into the view model's field. The fields are filled in a fixed order: profile, MFA
 * methods, email activation, email confirmation, resend. Because each provider is asked again on
 * every call, the provider decides whether two view models get the same interactor or separate
 * ones.
 */
package com.syrotra.litesdk.screens.twoStepAuthentication.settings.presentation;

import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor;
import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwoStepAuthenticationSettingsViewModel_MembersInjector implements MembersInjector<TwoStepAuthenticationSettingsViewModel> {
  /**
   * This is the only provider typed as ProfileInteractor, so the compiler catches a mix-up with
   * it, unlike the four SyrotraProfileInteractor providers.
   */
  private final Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Four providers share the SyrotraProfileInteractor type and are told apart only by position.
   * Swapping two of them in the constructor or in create still compiles but puts the wrong
   * interactor in a field.
   */
  private final Provider<SyrotraProfileInteractor> mfaMethodsInteractorProvider;

  private final Provider<SyrotraProfileInteractor> activationMfaEmailInteractorProvider;

  private final Provider<SyrotraProfileInteractor> activationMfaEmailConfirmInteractorProvider;

  private final Provider<SyrotraProfileInteractor> resendEmailInteractorProvider;

  public TwoStepAuthenticationSettingsViewModel_MembersInjector(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SyrotraProfileInteractor> mfaMethodsInteractorProvider,
      Provider<SyrotraProfileInteractor> activationMfaEmailInteractorProvider,
      Provider<SyrotraProfileInteractor> activationMfaEmailConfirmInteractorProvider,
      Provider<SyrotraProfileInteractor> resendEmailInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.mfaMethodsInteractorProvider = mfaMethodsInteractorProvider;
    this.activationMfaEmailInteractorProvider = activationMfaEmailInteractorProvider;
    this.activationMfaEmailConfirmInteractorProvider = activationMfaEmailConfirmInteractorProvider;
    this.resendEmailInteractorProvider = resendEmailInteractorProvider;
  }

  /**
   * Only forwards its arguments to the constructor in the same order, so the two parameter lists
   * must be kept in step.
   */
  public static MembersInjector<TwoStepAuthenticationSettingsViewModel> create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SyrotraProfileInteractor> mfaMethodsInteractorProvider,
      Provider<SyrotraProfileInteractor> activationMfaEmailInteractorProvider,
      Provider<SyrotraProfileInteractor> activationMfaEmailConfirmInteractorProvider,
      Provider<SyrotraProfileInteractor> resendEmailInteractorProvider) {
    return new TwoStepAuthenticationSettingsViewModel_MembersInjector(profileInteractorProvider, mfaMethodsInteractorProvider, activationMfaEmailInteractorProvider, activationMfaEmailConfirmInteractorProvider, resendEmailInteractorProvider);
  }

  @Override
  public void injectMembers(TwoStepAuthenticationSettingsViewModel instance) {
    // get() runs once per field on every injection, so injecting twice asks each provider twice.
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectMfaMethodsInteractor(instance, mfaMethodsInteractorProvider.get());
    injectActivationMfaEmailInteractor(instance, activationMfaEmailInteractorProvider.get());
    injectActivationMfaEmailConfirmInteractor(instance, activationMfaEmailConfirmInteractorProvider.get());
    injectResendEmailInteractor(instance, resendEmailInteractorProvider.get());
  }

  /**
   * The static inject methods can be called on their own with an object the caller already has.
   * They assign without any null check, so a null argument leaves that field null.
   */
  public static void injectProfileInteractor(TwoStepAuthenticationSettingsViewModel instance,
      ProfileInteractor profileInteractor) {
    // Assigns the field directly instead of through a setter, so the view model's fields must stay
    // visible to this package; making them private would break this line.
    instance.profileInteractor = profileInteractor;
  }

  public static void injectMfaMethodsInteractor(TwoStepAuthenticationSettingsViewModel instance,
      SyrotraProfileInteractor mfaMethodsInteractor) {
    instance.mfaMethodsInteractor = mfaMethodsInteractor;
  }

  public static void injectActivationMfaEmailInteractor(
      TwoStepAuthenticationSettingsViewModel instance,
      SyrotraProfileInteractor activationMfaEmailInteractor) {
    instance.activationMfaEmailInteractor = activationMfaEmailInteractor;
  }

  public static void injectActivationMfaEmailConfirmInteractor(
      TwoStepAuthenticationSettingsViewModel instance,
      SyrotraProfileInteractor activationMfaEmailConfirmInteractor) {
    instance.activationMfaEmailConfirmInteractor = activationMfaEmailConfirmInteractor;
  }

  public static void injectResendEmailInteractor(TwoStepAuthenticationSettingsViewModel instance,
      SyrotraProfileInteractor resendEmailInteractor) {
    instance.resendEmailInteractor = resendEmailInteractor;
  }
}
