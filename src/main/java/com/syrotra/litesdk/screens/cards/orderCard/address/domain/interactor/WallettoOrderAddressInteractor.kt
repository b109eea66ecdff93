package com.syrotra.litesdk.screens.cards.orderCard.address.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.address.data.WallettoOrderAddressRepository
import com.syrotra.litesdk.screens.common.data.api.dto.AddressRequest
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

/**
 * Sends the address the ordered card goes to; the server keeps it and answers with it.
 */
class WallettoOrderAddressInteractor(private val repository: WallettoOrderAddressRepository) : CommonInteractor() {
    fun sendAddress(address: AddressRequest, onSuccess: (AddressRequest) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.sendAddress(address) }, onSuccess, onError)
}
