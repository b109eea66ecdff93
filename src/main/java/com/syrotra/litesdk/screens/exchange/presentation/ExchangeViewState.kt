/*
 * Exchange state added to the common one: the wallet list, the chosen pair, the pair's rate with
 * its loading flag, and flags for exchange progress, min/max error, the enabled button and a
 * one-time success event.
 */
package com.syrotra.litesdk.screens.exchange.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.litesdk.screens.common.data.api.dto.RateResponse
import com.syrotra.litesdk.screens.common.data.api.dto.WalletResponse
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

internal class ExchangeViewState : CommonViewState() {
    val wallets = MutableLiveData<List<WalletResponse>>(emptyList())
    /**
     * No initial value, so observers are not called until a pair is chosen.
     */
    val walletFrom = MutableLiveData<WalletResponse>()
    val walletTo = MutableLiveData<WalletResponse>()
    val rate = MutableLiveData<RateResponse?>()
    val rateProgress = MutableLiveData(false)
    val exchangeProgress = MutableLiveData(false)
    val isMinMaxError = MutableLiveData(false)
    val isExchangeEnabled = MutableLiveData(false)
    val exchangeDone = MutableLiveData(false)
}
