/*
 * The view shows the current email, which may be null, and reacts once a change has succeeded.
 */
package com.syrotra.litesdk.screens.profile.changeEmail.presentation

import com.syrotra.litesdk.screens.common.domain.dto.ICommonView

interface ChangeEmailContract {
    interface View : ICommonView {
        fun showCurrentEmail(email: String?)

        fun onEmailChanged()
    }
}
