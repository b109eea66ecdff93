/*
 * Runs the order-address Call through CommonInteractor.execute. onSuccess receives the
 * AddressRequest that the server answers with, and onError receives any Throwable. The repository
 * call sits in a lambda, so the Call is created only when execute invokes it.
 */
package com.syrotra.litesdk.screens.cards.orderCard.address.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.address.data.WallettoOrderAddressRepository
import com.syrotra.litesdk.screens.common.data.api.dto.AddressRequest
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class WallettoOrderAddressInteractor(private val repository: WallettoOrderAddressRepository) : CommonInteractor() {
    fun sendAddress(address: AddressRequest, onSuccess: (AddressRequest) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.sendAddress(address) }, onSuccess, onError)
}
