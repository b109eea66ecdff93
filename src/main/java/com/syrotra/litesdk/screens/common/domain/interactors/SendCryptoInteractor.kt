/*
 * Sends crypto to a wallet address or to a phone through execute; the server answers with a
 * History record.
 */
package com.syrotra.litesdk.screens.common.domain.interactors

import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.data.repo.SendCryptoRepository
import java.math.BigDecimal

class SendCryptoInteractor(private val repository: SendCryptoRepository) : CommonInteractor() {
    /**
     * After a 401 and a successful renewal the lambda runs again, so the send is requested a
     * second time.
     */
    fun sendToWallet(currency: String, address: String, amount: BigDecimal, onSuccess: (History) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.sendToWallet(currency, address, amount) }, onSuccess, onError)

    fun sendToPhone(currency: String, phone: String, amount: BigDecimal, onSuccess: (History) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.sendToPhone(currency, phone, amount) }, onSuccess, onError)
}
