/*
 * Shared state of the change-PIN flow: the card, the SMS code from the first step, and whether
 * Back still leads to the success step.
 */
package com.syrotra.litesdk.screens.cards.changePin.presentation

import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

class WallettoCardChangePinViewState : CommonViewState() {
    var canBackPressed = true
    var smsCode: String? = null
    var cardId: String? = null
}
