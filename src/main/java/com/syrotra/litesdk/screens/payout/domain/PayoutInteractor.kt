/*
 * Runs the card payout through CommonInteractor's execute: the History that the repository call
 * yields goes to onSuccess, a failure goes to onError, and the three payout values pass through
 * unchanged.
 */
package com.syrotra.litesdk.screens.payout.domain

import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor
import com.syrotra.litesdk.screens.payout.data.PayoutRepository
import java.math.BigDecimal

class PayoutInteractor(private val repository: PayoutRepository) : CommonInteractor() {
    fun payoutToCard(currency: String, cardNumber: String, amount: BigDecimal, onSuccess: (History) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.payoutToCard(currency, cardNumber, amount) }, onSuccess, onError)
}
