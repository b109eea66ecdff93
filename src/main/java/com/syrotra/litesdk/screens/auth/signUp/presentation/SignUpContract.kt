/*
 * Lists the calls that SignUpPresenter makes on its screen. Most of them pass the presenter's
 * SignUpViewModel so the view reads the current state from it, while the two referral-code calls
 * take a string or nothing.
 */
package com.syrotra.litesdk.screens.auth.signUp.presentation

import com.syrotra.litesdk.screens.common.domain.dto.ICommonView

interface SignUpContract {

    interface View : ICommonView {
        fun updatePhone(vm: SignUpViewModel)

        fun showSignUpConfirm(vm: SignUpViewModel)

        fun updatePasswordHidden(viewModel: SignUpViewModel)

        fun updatePasswordFailed(viewModel: SignUpViewModel)

        fun updateSignUpButton(viewModel: SignUpViewModel)

        fun showRefCode(refCode: String)

        fun showRefCodeReceivedPopup()
    }
}
