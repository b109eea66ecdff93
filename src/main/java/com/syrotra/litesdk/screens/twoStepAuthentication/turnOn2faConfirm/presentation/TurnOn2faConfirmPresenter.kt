package com.syrotra.litesdk.screens.twoStepAuthentication.turnOn2faConfirm.presentation

import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor

/**
 * Confirms turning two-step authentication on. Only built by its factory so far.
 */
class TurnOn2faConfirmPresenter(
    private val profileInteractor: ProfileInteractor,
    private val activationMfaEmailInteractor: SyrotraProfileInteractor,
)
