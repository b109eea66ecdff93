/*
 * Keeps the send parameters given by onViewCreated and, on confirm, sends either to a phone or to
 * a wallet address through SendCryptoInteractor. Both callbacks go through the nullable view, so a
 * reply arriving after detach changes nothing on screen. onViewCreated must come first; otherwise
 * confirm sends a zero amount in an empty currency.
 */
package com.syrotra.litesdk.screens.sendByWallet.sendConfirm.presentation

import com.syrotra.litesdk.common.phones.domain.LocalPhonesInteractor
import com.syrotra.litesdk.screens.common.domain.dto.Price
import com.syrotra.litesdk.screens.common.domain.interactors.SendCryptoInteractor
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter
import java.math.BigDecimal

class SendConfirmPresenter(
    private val sendCryptoInteractor: SendCryptoInteractor,
    private val localPhonesInteractor: LocalPhonesInteractor,
) : CommonPresenter<SendConfirmContract.View>() {

    private var address: String? = null
    private var phone: String? = null
    private var currency = ""
    private var amount = BigDecimal.ZERO

    fun onViewCreated(address: String?, phone: String?, currency: String, amount: BigDecimal) {
        this.address = address
        this.phone = phone
        this.currency = currency
        this.amount = amount
        // A phone wins over an address: phone "+1555" with a stored contact shows that name,
        // without one shows "+1555"; with no phone the address is shown, or "" if it is also null.
        val recipient = phone?.let { localPhonesInteractor.findName(it) ?: it } ?: address.orEmpty()
        view?.showSend(recipient, Price(amount, currency).formattedPrice())
    }

    fun onConfirmClicked() {
        // The local copy lets Kotlin smart-cast the mutable property to non-null for the
        // sendToPhone call.
        val phone = phone
        if (phone != null) {
            sendCryptoInteractor.sendToPhone(currency, phone, amount, { view?.showSendSuccess() }, ::showError)
        } else {
            sendCryptoInteractor.sendToWallet(currency, address.orEmpty(), amount, { view?.showSendSuccess() }, ::showError)
        }
    }
}
