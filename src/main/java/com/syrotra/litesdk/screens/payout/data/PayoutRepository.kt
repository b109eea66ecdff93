/*
 * Wraps currency, card number and amount into one PayoutCardRequest, in that order, and returns
 * the wallet API's payout result unchanged.
 */
package com.syrotra.litesdk.screens.payout.data

import com.syrotra.litesdk.screens.common.data.api.WalletApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.dto.PayoutCardRequest
import java.math.BigDecimal

class PayoutRepository(private val api: WalletApiInterfaces) {
    fun payoutToCard(currency: String, cardNumber: String, amount: BigDecimal) =
        api.payoutToCard(PayoutCardRequest(currency, cardNumber, amount))
}
