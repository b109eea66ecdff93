/*
 * The profile view shows phone and email, either of which may be null.
 */
package com.syrotra.litesdk.screens.profile.presentation

import com.syrotra.litesdk.screens.common.domain.dto.ICommonView

interface ProfileContract {
    interface View : ICommonView {
        fun showProfile(phone: String?, email: String?)
    }
}
