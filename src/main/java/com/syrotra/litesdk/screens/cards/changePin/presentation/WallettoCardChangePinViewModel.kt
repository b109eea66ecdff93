package com.syrotra.litesdk.screens.cards.changePin.presentation

import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.cards.main.domain.interactors.KokardInteractor
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

/**
 * Kept by the activity so that each step of the flow sees it.
 */
class WallettoCardChangePinViewModel : CommonViewModel<WallettoCardChangePinViewState>() {
    override fun initViewState() = WallettoCardChangePinViewState()

    private val kokardInteractor: KokardInteractor =
        SyrotraLite.INSTANCE!!.component.fragmentComponent().kokardInteractor()

    fun start(cardId: String) {
        viewState.cardId = cardId
        viewState.canBackPressed = true
        kokardInteractor.requestPinCode(cardId, {}, { showError(it) })
    }

    fun onSmsCodeEntered(smsCode: String) {
        viewState.smsCode = smsCode
        navigateTo(R.id.wallettoSetPinCodeFragment)
    }

    // Once the PIN is changed Back is forbidden: the success step, then the card screen.
    fun goNext() {
        if (viewState.canBackPressed) {
            viewState.canBackPressed = false
            navigateTo(R.id.wallettoChangePinCodeSuccessFragment)
        } else {
            navigateTo(R.id.action_wallettoChangePinFlow_to_cards)
        }
    }

    fun onBackPressed() {
        goNext()
    }
}
