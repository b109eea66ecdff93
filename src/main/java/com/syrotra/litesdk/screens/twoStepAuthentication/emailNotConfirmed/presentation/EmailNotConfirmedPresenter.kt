/*
 * Takes a ProfileInteractor and a SyrotraProfileInteractor as private constructor properties and
 * declares no members beyond them.
 */
package com.syrotra.litesdk.screens.twoStepAuthentication.emailNotConfirmed.presentation

import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor

class EmailNotConfirmedPresenter(
    private val profileInteractor: ProfileInteractor,
    private val syrotraProfileInteractor: SyrotraProfileInteractor,
)
