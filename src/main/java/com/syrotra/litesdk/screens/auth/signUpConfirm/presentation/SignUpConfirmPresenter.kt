/*
 * Drives the sign-up SMS confirmation screen with one SignUpConfirmViewModel, which it fills from
 * auth and the typed code and pushes whole to the view after each change. confirm sends the code,
 * stores the returned tokens in auth and then moves the view on to the email step. A failure
 * clears the progress flag and goes to showError.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.presentation

import com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor.ResendConfrimMobileSmsInteractor
import com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor.SignUpConfrimInteractor
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter

class SignUpConfirmPresenter(
    private val signUpConfrimInteractor: SignUpConfrimInteractor,
    private val resendConfrimMobileSmsInteractor: ResendConfrimMobileSmsInteractor,
    private val auth: SyrotraAuth,
) : CommonPresenter<SignUpConfirmContract.View>() {

    private val viewModel = SignUpConfirmViewModel()

    fun initView() {
        viewModel.phone = auth.phone
        view?.updateView(viewModel)
    }

    fun onCodeUpdated(code: String) {
        viewModel.code = code.trim()
        view?.updateView(viewModel)
    }

    fun confirm() {
        setProgress(true)
        signUpConfrimInteractor.confirm(viewModel.code, {
            setProgress(false)
            // A missing ttl is passed to auth as 0.
            auth.update(it.accessToken, it.refreshToken, (it.ttl ?: 0).toInt())
            view?.showSignUpEmail(viewModel)
        }, {
            setProgress(false)
            showError(it)
        })
    }

    fun resend() {
        // Resend leaves showProgress alone, so the confirm button keeps its enabled state while
        // the SMS is requested.
        resendConfrimMobileSmsInteractor.resend({ view?.showCodeSent() }, { showError(it) })
    }

    private fun setProgress(show: Boolean) {
        viewModel.showProgress = show
        view?.updateView(viewModel)
    }
}
