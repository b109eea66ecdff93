package com.syrotra.litesdk.screens.cards.changePin.presentation

import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.cards.main.domain.interactors.KokardInteractor
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

/**
 * The change-PIN flow of a card whose PIN changes with a code sent by SMS, kept by the activity
 * so that each step sees it: the code step, the new PIN, then the success screen and back to the
 * card screen.
 */
class WallettoCardChangePinViewModel : CommonViewModel<WallettoCardChangePinViewState>() {
    override fun initViewState() = WallettoCardChangePinViewState()

    private val kokardInteractor: KokardInteractor =
        SyrotraLite.INSTANCE!!.component.fragmentComponent().kokardInteractor()

    /**
     * Starts the flow for the card: the server sends the code.
     */
    fun start(cardId: String) {
        with(viewState) {
            this.cardId = cardId
            smsCode = null
            canBackPressed = true
        }
        kokardInteractor.requestPinCode(cardId, {}, { showError(it) })
    }

    fun onSmsCodeEntered(smsCode: String) {
        viewState.smsCode = smsCode
        navigateTo(R.id.wallettoSetPinCodeFragment)
    }

    /**
     * After the new PIN is set: the success screen, from which Back is forbidden; after that:
     * the card screen.
     */
    fun goNext() {
        if (viewState.canBackPressed) {
            viewState.canBackPressed = false
            navigateTo(R.id.wallettoChangePinCodeSuccessFragment)
        } else {
            navigateTo(R.id.action_wallettoChangePinFlow_to_cards)
        }
    }

    /**
     * Back while it is forbidden: the PIN is changed, so the flow ends on the card screen.
     */
    fun onBackPressed() {
        goNext()
    }
}
