/*
 * Reads the profile through ProfileInteractor to show the current email and writes a new email
 * through SyrotraProfileInteractor. Errors from either one go to showError.
 */
package com.syrotra.litesdk.screens.profile.changeEmail.presentation

import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter

class ChangeEmailPresenter(
    private val syrotraProfileInteractor: SyrotraProfileInteractor,
    private val profileInteractor: ProfileInteractor,
) : CommonPresenter<ChangeEmailContract.View>() {

    fun initView() {
        profileInteractor.getProfile({ view?.showCurrentEmail(it.email) }, ::showError)
    }

    fun changeEmail(email: String) {
        // The view is told only on success, so a failed change keeps the screen open.
        syrotraProfileInteractor.changeEmail(email, { view?.onEmailChanged() }, ::showError)
    }
}
