/*
 * Passes an address to CardsApiInterfaces.sendOrderAddress and returns the Retrofit Call without
 * running it; the caller runs it.
 */
package com.syrotra.litesdk.screens.cards.orderCard.address.data

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.dto.AddressRequest

class WallettoOrderAddressRepository(private val api: CardsApiInterfaces) {
    fun sendAddress(address: AddressRequest) = api.sendOrderAddress(address)
}
