package com.syrotra.litesdk.screens.cards.changePin.presentation

import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

/**
 * The change-PIN flow's state across its steps. Back is forbidden once the PIN is changed.
 */
class WallettoCardChangePinViewState : CommonViewState() {
    var canBackPressed = true
    var smsCode: String? = null
    var cardId: String? = null
}
