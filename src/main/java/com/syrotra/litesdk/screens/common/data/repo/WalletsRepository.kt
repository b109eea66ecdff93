/*
 * Forwards wallet list, deposit address and exchange rate queries to the wallet API, returning the
 * calls for CommonWalletsInteractor to run.
 */
package com.syrotra.litesdk.screens.common.data.repo

import com.syrotra.litesdk.screens.common.data.api.WalletApiInterfaces

class WalletsRepository(private val api: WalletApiInterfaces) {
    fun getWallets() = api.getWallets()

    fun getAddress(currency: String) = api.getAddress(currency)

    fun getRate(from: String, to: String) = api.getRate(from, to)
}
