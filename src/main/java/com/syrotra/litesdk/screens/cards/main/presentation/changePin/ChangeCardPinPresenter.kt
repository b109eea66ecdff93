/*
 * Drives a two-step PIN change. The first entry is kept in a ChangeCardPinViewModel, and the
 * second entry must match it before KokardInteractor.changePin runs for cardId. A mismatch or a
 * failed call sends the view back to the confirm step.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.changePin

import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.cards.main.domain.interactors.KokardInteractor
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter

class ChangeCardPinPresenter(private val kokardInteractor: KokardInteractor) :
    CommonPresenter<ChangeCardPinContract.View>() {

    companion object {
        const val ARG_CARD_ID = "ARG_CARD_ID"
    }

    var cardId: String? = null

    private val viewModel = ChangeCardPinViewModel()

    fun onPinCodeEntered(pinCode: String) {
        viewModel.pinCode = pinCode
        view?.showPinConfirm(viewModel)
    }

    fun onPinCodeConfirmedEntered(pinCode: String) {
        // Example: a first entry of 1234 and a confirmation of 1243 show the mismatch error, and
        // no request is sent; the stored 1234 is kept for the next try.
        if (pinCode != viewModel.pinCode) {
            view?.showError(SyrotraLite.getString(R.string.card_pin_mismatch))
            view?.showPinConfirm(viewModel)
            return
        }
        kokardInteractor.changePin(cardId ?: "", pinCode, {
            view?.showPinConfirmSuccess(viewModel)
        }, {
            showError(it)
            view?.showPinConfirm(viewModel)
        })
    }
}
