/*
 * Runs wallet list, deposit address and rate queries through CommonInteractor.execute, so each
 * shares its session handling: an expired token is renewed first, and a 401 leads to one renewal
 * and a retry.
 */
package com.syrotra.litesdk.screens.common.domain.interactors

import com.syrotra.litesdk.screens.common.data.api.dto.RateResponse
import com.syrotra.litesdk.screens.common.data.api.dto.WalletAddressResponse
import com.syrotra.litesdk.screens.common.data.api.dto.WalletResponse
import com.syrotra.litesdk.screens.common.data.repo.WalletsRepository

/**
 * The user's wallets, their addresses and the rates between them.
 */
class CommonWalletsInteractor(private val repository: WalletsRepository) : CommonInteractor() {
    /**
     * The request is a lambda, not a ready call, so execute can build a fresh call for the retry
     * after a renewal.
     */
    fun getWallets(onSuccess: (List<WalletResponse>) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.getWallets() }, onSuccess, onError)

    fun getAddress(currency: String, onSuccess: (WalletAddressResponse) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.getAddress(currency) }, onSuccess, onError)

    fun getRate(from: String, to: String, onSuccess: (RateResponse) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.getRate(from, to) }, onSuccess, onError)
}
