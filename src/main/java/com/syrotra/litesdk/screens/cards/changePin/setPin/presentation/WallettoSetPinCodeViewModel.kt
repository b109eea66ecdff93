/*
 * Takes the card and SMS code through setup, then reacts to each edit of the PIN field. A
 * full-length PIN starts one confirmPin request, and the view state tells the screen when it has
 * finished.
 */
package com.syrotra.litesdk.screens.cards.changePin.setPin.presentation

import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.cards.main.domain.interactors.KokardInteractor
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

/**
 * Sends the PIN with the SMS code once its four digits are typed; a refused code goes back to the code step.
 */
class WallettoSetPinCodeViewModel : CommonViewModel<WallettoSetPinCodeViewState>() {
    override fun initViewState() = WallettoSetPinCodeViewState()

    private val kokardInteractor: KokardInteractor =
        SyrotraLite.INSTANCE!!.component.fragmentComponent().kokardInteractor()

    private var smsCode: String? = null
    private var cardId: String? = null

    /**
     * setup must run before a full PIN arrives; otherwise empty strings are sent as card id and
     * code.
     */
    fun setup(smsCode: String?, cardId: String?) {
        this.smsCode = smsCode
        this.cardId = cardId
    }

    fun onCodeUpdated(code: String?) {
        viewState.pinCode.value = code ?: ""
        // The progress check blocks a second request while one is pending, e.g. if the field is
        // set again to four digits before the reply.
        if (code?.length != PIN_LENGTH || viewState.showProgress.value == true) return
        viewState.showProgress.value = true
        kokardInteractor.confirmPin(cardId ?: "", smsCode ?: "", code, {
            viewState.showProgress.value = false
            viewState.onPinSetFinished.value = true
        }, {
            showError(it)
            navigateBack()
        })
    }

    private companion object {
        const val PIN_LENGTH = 4
    }
}
