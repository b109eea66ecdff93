/*
 * Sends an exchange of an amount between two currencies to the wallet API and returns the call
 * unchanged.
 */
package com.syrotra.litesdk.screens.exchange.data

import com.syrotra.litesdk.screens.common.data.api.WalletApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.dto.ExchangeRequest
import java.math.BigDecimal

class ExchangeRepository(private val api: WalletApiInterfaces) {
    fun exchange(from: String, to: String, amount: BigDecimal) = api.exchange(ExchangeRequest(from, to, amount))
}
