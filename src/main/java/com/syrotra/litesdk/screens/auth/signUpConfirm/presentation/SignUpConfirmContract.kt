/*
 * SignUpConfirmFragment implements this: one call redraws from the model, one navigates onward,
 * one reports a resent code.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.presentation

import com.syrotra.litesdk.screens.common.domain.dto.ICommonView

interface SignUpConfirmContract {

    interface View : ICommonView {
        fun updateView(viewModel: SignUpConfirmViewModel)

        fun showSignUpEmail(viewModel: SignUpConfirmViewModel)

        fun showCodeSent()
    }
}
