/*
 * Declares the two callbacks the send-confirm presenter makes on its view: fill in the recipient
 * and amount, then report success.
 */
package com.syrotra.litesdk.screens.sendByWallet.sendConfirm.presentation

import com.syrotra.litesdk.screens.common.domain.dto.ICommonView

interface SendConfirmContract {
    interface View : ICommonView {
        fun showSend(recipient: String, amount: String)

        fun showSendSuccess()
    }
}
