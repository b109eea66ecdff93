/*
 * Calls the email presenter makes on its screen: button state, description and progress are each
 * refreshed separately from the same view model, and onEmailSuccess follows a saved email.
 */
package com.syrotra.litesdk.screens.auth.signUpEmail.presentation

import com.syrotra.litesdk.screens.common.domain.dto.ICommonView

interface SignUpEmailContract {

    interface View : ICommonView {
        fun updateButtonState(viewModel: SignUpEmailViewModel)

        fun onEmailSuccess(viewModel: SignUpEmailViewModel)

        fun updateDescription(viewModel: SignUpEmailViewModel)

        fun updateProgress(viewModel: SignUpEmailViewModel)

        fun authReady()
    }
}
