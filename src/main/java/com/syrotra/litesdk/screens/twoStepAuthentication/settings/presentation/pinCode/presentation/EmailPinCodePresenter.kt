package com.syrotra.litesdk.screens.twoStepAuthentication.settings.presentation.pinCode.presentation

import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor

/**
 * The code sent by e-mail to turn two-step authentication on. Only built by its factory so far.
 */
class EmailPinCodePresenter(
    private val activationMfaEmailConfirmInteractor: SyrotraProfileInteractor,
)
