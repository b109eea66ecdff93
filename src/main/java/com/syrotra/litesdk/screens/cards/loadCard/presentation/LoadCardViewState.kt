/*
 * LiveData the load screen observes. card, wallet and rate start unset, and rate is nullable
 * because it is reset while a new wallet's rate is pending.
 */
package com.syrotra.litesdk.screens.cards.loadCard.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.litesdk.screens.common.data.api.dto.CardLoadRateResponse
import com.syrotra.litesdk.screens.common.data.api.dto.CardResponse
import com.syrotra.litesdk.screens.common.data.api.dto.WalletResponse
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

internal class LoadCardViewState : CommonViewState() {
    val card = MutableLiveData<CardResponse>()
    val wallets = MutableLiveData<List<WalletResponse>>(emptyList())
    val wallet = MutableLiveData<WalletResponse>()
    val rate = MutableLiveData<CardLoadRateResponse?>()
    /**
     * Both flags start false until validate sets them.
     */
    val isMinMaxError = MutableLiveData(false)
    val isLoadEnabled = MutableLiveData(false)
}
