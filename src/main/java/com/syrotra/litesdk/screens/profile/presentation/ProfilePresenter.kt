package com.syrotra.litesdk.screens.profile.presentation

import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter

/**
 * The user's phone and e-mail, as the server has them.
 */
class ProfilePresenter(private val profileInteractor: ProfileInteractor) : CommonPresenter<ProfileContract.View>() {

    fun loadProfile() {
        profileInteractor.getProfile({ view?.showProfile(it.phone, it.email) }, ::showError)
    }
}
