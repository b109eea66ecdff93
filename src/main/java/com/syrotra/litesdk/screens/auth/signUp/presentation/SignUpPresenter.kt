/*
 * Turns sign-up input into state in one SignUpViewModel and tells the view which parts to redraw
 * after each change. Every handler writes its field first and then requests only the updates that
 * depend on it, while initView pushes the starting state. signUp reads the model and, on success,
 * stores the phone in the given SyrotraAuth before the view moves on.
 */
package com.syrotra.litesdk.screens.auth.signUp.presentation

import android.telephony.PhoneNumberUtils
import com.syrotra.litesdk.screens.auth.signUp.domain.interactor.SignUpInteractor
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter
import java.util.Locale

class SignUpPresenter(
    private val signUpInteractor: SignUpInteractor,
    private val auth: SyrotraAuth,
) : CommonPresenter<SignUpContract.View>() {

    /**
     * This is the only copy of the form state; it is handed to the view with each update call.
     */
    private val viewModel = SignUpViewModel()

    fun initView() {
        view?.updatePasswordHidden(viewModel)
        view?.updatePasswordFailed(viewModel)
        view?.updateSignUpButton(viewModel)
    }

    fun onPhoneUpdated(text: String) {
        // Keeps only digits, up to 15. For example, "+1 (555) 010-2000" becomes the 11 digits
        // 15550102000, stored as "+15550102000". Input with no digits sets phone to null.
        val digits = text.filter { it.isDigit() }.take(SignUpViewModel.MAX_PHONE_DIGITS)
        viewModel.phone = if (digits.isEmpty()) null else "+$digits"
        // The device locale's country is used as the default region. If formatNumber returns null,
        // the raw "+digits" string is shown instead.
        viewModel.formattedPhone = viewModel.phone?.let { PhoneNumberUtils.formatNumber(it, Locale.getDefault().country) ?: it }
        view?.updatePhone(viewModel)
        view?.updateSignUpButton(viewModel)
    }

    fun onPasswordUpdated(password: String) {
        viewModel.password = password
        view?.updatePasswordFailed(viewModel)
        view?.updateSignUpButton(viewModel)
    }

    fun onReferralCodeUpdated(referralCode: String) {
        // Input that is blank after trimming is stored as null, which is the case where
        // SignUpRepository sends the stored install code.
        viewModel.referralCode = referralCode.trim().ifEmpty { null }
    }

    fun onTermsOfUseCheckedChange(checked: Boolean) {
        viewModel.termsOfUseChecked = checked
        view?.updateSignUpButton(viewModel)
    }

    fun onShowEyeClicked() {
        viewModel.passwordHidden = !viewModel.passwordHidden
        view?.updatePasswordHidden(viewModel)
    }

    fun onReferralCodeReceived() {
        // Does nothing when no code is stored; otherwise it fills the field and then opens the
        // popup.
        signUpInteractor.referralCode()?.let {
            view?.showRefCode(it)
            view?.showRefCodeReceivedPopup()
        }
    }

    /** The phone is kept in the session for the confirm screen. */
    fun signUp() {
        // With no phone the request is never sent. A null password is sent as an empty string.
        val phone = viewModel.phone ?: return
        signUpInteractor.signUp(phone, viewModel.password.orEmpty(), viewModel.referralCode, {
            // The phone is written only on success, before showSignUpConfirm; the error path
            // leaves auth unchanged.
            auth.phone = phone
            view?.showSignUpConfirm(viewModel)
        }, { showError(it) })
    }
}
