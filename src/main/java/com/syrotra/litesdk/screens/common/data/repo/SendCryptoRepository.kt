/*
 * Builds the wallet API calls that send crypto to an address or to a phone number, packing
 * currency, recipient and amount into one request body each. The calls are returned unstarted;
 * SendCryptoInteractor runs them through execute.
 */
package com.syrotra.litesdk.screens.common.data.repo

import com.syrotra.litesdk.screens.common.data.api.WalletApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.dto.SendPhoneRequest
import com.syrotra.litesdk.screens.common.data.api.dto.SendWalletRequest
import java.math.BigDecimal

class SendCryptoRepository(private val api: WalletApiInterfaces) {
    fun sendToWallet(currency: String, address: String, amount: BigDecimal) =
        api.sendToWallet(SendWalletRequest(currency, address, amount))

    fun sendToPhone(currency: String, phone: String, amount: BigDecimal) =
        api.sendToPhone(SendPhoneRequest(currency, phone, amount))
}
