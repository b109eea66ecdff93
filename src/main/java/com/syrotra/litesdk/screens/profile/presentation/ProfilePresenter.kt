/*
 * Loads the profile once per call and passes its phone and email to the view, or passes the
 * failure to showError.
 */
package com.syrotra.litesdk.screens.profile.presentation

import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter

class ProfilePresenter(private val profileInteractor: ProfileInteractor) : CommonPresenter<ProfileContract.View>() {

    fun loadProfile() {
        profileInteractor.getProfile({ view?.showProfile(it.phone, it.email) }, ::showError)
    }
}
