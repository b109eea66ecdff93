/*
 * Thin layer over CardsApiInterfaces that passes each card call straight through and wraps the PIN
 * and load arguments into request objects; KokardInteractor runs its results through execute.
 */
package com.syrotra.litesdk.screens.cards.main.data

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.dto.CardLoadRequest
import com.syrotra.litesdk.screens.common.data.api.dto.PinConfirmRequest
import com.syrotra.litesdk.screens.common.data.api.dto.PinRequest
import java.math.BigDecimal

class KokardRepository(private val api: CardsApiInterfaces) {
    fun getCards() = api.getCards()

    fun getCardHistory(cardId: String) = api.getCardHistory(cardId)

    fun changePin(cardId: String, pin: String) = api.changePin(cardId, PinRequest(pin))

    fun requestPinCode(cardId: String) = api.requestPinCode(cardId)

    /**
     * The SMS code and the new PIN travel together in one request.
     */
    fun confirmPin(cardId: String, smsCode: String, pin: String) = api.confirmPin(cardId, PinConfirmRequest(smsCode, pin))

    fun getLoadRate(cardId: String, currency: String) = api.getLoadRate(cardId, currency)

    fun loadCard(cardId: String, currency: String, amount: BigDecimal) = api.loadCard(cardId, CardLoadRequest(currency, amount))
}
