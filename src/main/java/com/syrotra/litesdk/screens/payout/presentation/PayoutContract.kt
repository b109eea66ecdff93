/*
 * The payout screen's view adds one callback for a completed payout.
 */
package com.syrotra.litesdk.screens.payout.presentation

import com.syrotra.litesdk.screens.common.domain.dto.ICommonView

interface PayoutContract {
    interface View : ICommonView {
        fun showPayoutSuccess()
    }
}
