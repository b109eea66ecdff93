/*
 * Restores the last chosen receive currency from SharedPreferences, shows it and loads its
 * address. Each new choice is saved and then loaded in turn.
 */
package com.syrotra.litesdk.screens.receive.presentation

import android.content.SharedPreferences
import com.syrotra.litesdk.screens.common.domain.dto.CryptoCurrencyType
import com.syrotra.litesdk.screens.common.domain.interactors.CommonWalletsInteractor
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter

class ReceivePresenter(
    private val commonWalletsInteractor: CommonWalletsInteractor,
    private val sharedPreferences: SharedPreferences,
) : CommonPresenter<ReceiveContract.View>() {

    /**
     * The currency of the latest request, checked against each answer.
     */
    private var selectedCurrency: String? = null

    fun onViewCreated() {
        val currency = sharedPreferences.getString(KEY_RECEIVE_CURRENCY, null) ?: CryptoCurrencyType.defaultCurrency
        view?.showCurrency(currency)
        loadAddress(currency)
    }

    fun onCurrencySelected(currency: String) {
        // Saved before loading, so the choice survives even if the address request fails.
        sharedPreferences.edit().putString(KEY_RECEIVE_CURRENCY, currency).apply()
        loadAddress(currency)
    }

    private fun loadAddress(currency: String) {
        // Choosing A and then B sets this to B, so a late answer for A is dropped.
        selectedCurrency = currency
        commonWalletsInteractor.getAddress(currency, {
            // An answer for a currency chosen before is not shown under the current one.
            if (it.currency == selectedCurrency) view?.showAddress(it.address.orEmpty())
        }, ::showError)
    }

    companion object {
        const val KEY_RECEIVE_CURRENCY = "receive_currency"
    }
}
