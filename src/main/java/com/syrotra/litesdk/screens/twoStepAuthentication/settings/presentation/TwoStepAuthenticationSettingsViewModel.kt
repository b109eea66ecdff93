/*
 * ViewModel with five lateinit interactors, all assigned from outside; four share the
 * SyrotraProfileInteractor type. Reading any of them before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.syrotra.litesdk.screens.twoStepAuthentication.settings.presentation

import androidx.lifecycle.ViewModel
import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor

class TwoStepAuthenticationSettingsViewModel : ViewModel() {
    lateinit var profileInteractor: ProfileInteractor
    lateinit var mfaMethodsInteractor: SyrotraProfileInteractor
    lateinit var activationMfaEmailInteractor: SyrotraProfileInteractor
    lateinit var activationMfaEmailConfirmInteractor: SyrotraProfileInteractor
    lateinit var resendEmailInteractor: SyrotraProfileInteractor
}
