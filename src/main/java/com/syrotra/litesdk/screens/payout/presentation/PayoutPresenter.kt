/*
 * Forwards the payout to PayoutInteractor unchanged. The returned History is not used: success
 * only tells the view, and a failure goes to showError.
 */
package com.syrotra.litesdk.screens.payout.presentation

import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter
import com.syrotra.litesdk.screens.payout.domain.PayoutInteractor
import java.math.BigDecimal

class PayoutPresenter(private val payoutInteractor: PayoutInteractor) : CommonPresenter<PayoutContract.View>() {
    fun onPayoutClicked(currency: String, cardNumber: String, amount: BigDecimal) {
        payoutInteractor.payoutToCard(currency, cardNumber, amount, { view?.showPayoutSuccess() }, ::showError)
    }
}
