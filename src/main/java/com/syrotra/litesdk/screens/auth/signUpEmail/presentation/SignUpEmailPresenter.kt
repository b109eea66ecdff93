/*
 * Runs the sign-up email step. initView fixes the description and the later PIN type, and
 * onEmailUpdated trims the input and enables the button only for text matching Android's email
 * pattern. sendEmail submits the email through the profile interactor, with progress shown before
 * the request and cleared on either result. initView must run first, since the view model's
 * createPinType is lateinit.
 */
package com.syrotra.litesdk.screens.auth.signUpEmail.presentation

import android.util.Patterns
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto.SignUpEmailType
import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.common.domain.interactors.SyrotraProfileInteractor
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter

class SignUpEmailPresenter(
    private val syrotraProfileInteractor: SyrotraProfileInteractor,
    private val profileInteractor: ProfileInteractor,
) : CommonPresenter<SignUpEmailContract.View>() {

    private val viewModel = SignUpEmailViewModel()

    fun initView(type: SignUpEmailType?, createPinType: CreatePinType) {
        // A null type falls back to SIGN_UP, the only value.
        viewModel.descriptionTextRes = (type ?: SignUpEmailType.SIGN_UP).descriptionRes
        viewModel.createPinType = createPinType
        view?.updateDescription(viewModel)
        view?.updateButtonState(viewModel)
        view?.updateProgress(viewModel)
    }

    fun onEmailUpdated(email: String) {
        viewModel.email = email.trim()
        viewModel.isAddEmailEnabled = Patterns.EMAIL_ADDRESS.matcher(viewModel.email).matches()
        view?.updateButtonState(viewModel)
    }

    fun sendEmail() {
        setProgress(true)
        syrotraProfileInteractor.changeEmail(viewModel.email, {
            setProgress(false)
            view?.onEmailSuccess(viewModel)
        }, {
            setProgress(false)
            showError(it)
        })
    }

    private fun setProgress(show: Boolean) {
        viewModel.showProgress = show
        view?.updateProgress(viewModel)
    }
}
