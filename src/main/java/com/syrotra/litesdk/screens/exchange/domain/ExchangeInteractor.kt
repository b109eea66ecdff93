/*
 * Runs a currency exchange through CommonInteractor's execute. It gives the repository call as a
 * lambda, and passes the History result to onSuccess or the error to onError.
 */
package com.syrotra.litesdk.screens.exchange.domain

import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor
import com.syrotra.litesdk.screens.exchange.data.ExchangeRepository
import java.math.BigDecimal

class ExchangeInteractor(private val repository: ExchangeRepository) : CommonInteractor() {
    fun exchange(from: String, to: String, amount: BigDecimal, onSuccess: (History) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.exchange(from, to, amount) }, onSuccess, onError)
}
