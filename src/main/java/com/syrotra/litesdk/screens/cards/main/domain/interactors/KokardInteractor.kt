/*
 * Gives the card screens callback-style access to KokardRepository. Each method hands the
 * repository call to CommonInteractor.execute together with onSuccess and onError. Calls with no
 * useful result report Unit, and callers such as CardsViewModel and LoadCardViewModel pass
 * showError as the error callback.
 */
package com.syrotra.litesdk.screens.cards.main.domain.interactors

import com.syrotra.litesdk.screens.cards.main.data.KokardRepository
import com.syrotra.litesdk.screens.common.data.api.dto.CardLoadRateResponse
import com.syrotra.litesdk.screens.common.data.api.dto.CardResponse
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor
import java.math.BigDecimal

class KokardInteractor(private val repository: KokardRepository) : CommonInteractor() {
    /**
     * Each repository call is wrapped in a lambda, so it is made inside execute rather than when
     * the method is called.
     */
    fun getCards(onSuccess: (List<CardResponse>) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.getCards() }, onSuccess, onError)

    fun getCardHistory(cardId: String, onSuccess: (List<History>) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.getCardHistory(cardId) }, onSuccess, onError)

    fun changePin(cardId: String, pin: String, onSuccess: (Unit) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.changePin(cardId, pin) }, onSuccess, onError)

    fun requestPinCode(cardId: String, onSuccess: (Unit) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.requestPinCode(cardId) }, onSuccess, onError)

    fun confirmPin(cardId: String, smsCode: String, pin: String, onSuccess: (Unit) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.confirmPin(cardId, smsCode, pin) }, onSuccess, onError)

    fun getLoadRate(cardId: String, currency: String, onSuccess: (CardLoadRateResponse) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.getLoadRate(cardId, currency) }, onSuccess, onError)

    /**
     * A completed load reports a History record; LoadCardViewModel ignores it and navigates back.
     */
    fun loadCard(cardId: String, currency: String, amount: BigDecimal, onSuccess: (History) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.loadCard(cardId, currency, amount) }, onSuccess, onError)
}
