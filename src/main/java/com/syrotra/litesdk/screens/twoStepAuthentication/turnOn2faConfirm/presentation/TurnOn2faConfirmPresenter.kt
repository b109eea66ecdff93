/*
 * Takes a ProfileInteractor and a SyrotraProfileInteractor as private constructor properties and
 * declares no members beyond them.
 */
package com.syrotra.litesdk.screens.twoStepAuthentication.turnOn2faConfirm.presentation

import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor

class TurnOn2faConfirmPresenter(
    private val profileInteractor: ProfileInteractor,
    private val activationMfaEmailInteractor: SyrotraProfileInteractor,
)
