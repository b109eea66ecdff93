package com.syrotra.litesdk.screens.twoStepAuthentication.emailNotConfirmed.presentation

import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor

/**
 * The e-mail of two-step authentication is not confirmed yet. Only built by its factory so far.
 */
class EmailNotConfirmedPresenter(
    private val profileInteractor: ProfileInteractor,
    private val syrotraProfileInteractor: SyrotraProfileInteractor,
)
