/*
 * Keeps one SyrotraProfileInteractor as a private constructor property and declares no other
 * members.
 */
package com.syrotra.litesdk.screens.twoStepAuthentication.settings.presentation.pinCode.presentation

import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor

class EmailPinCodePresenter(
    private val activationMfaEmailConfirmInteractor: SyrotraProfileInteractor,
)
