package com.syrotra.litesdk.screens.cards.loadCard.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.litesdk.screens.common.data.api.dto.CardLoadRateResponse
import com.syrotra.litesdk.screens.common.data.api.dto.CardResponse
import com.syrotra.litesdk.screens.common.data.api.dto.WalletResponse
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState
import java.util.Date

/**
 * showProgress is the first loading of the card and the wallets.
 */
internal class LoadCardViewState : CommonViewState() {
    val card = MutableLiveData<CardResponse>()
    val wallets = MutableLiveData<List<WalletResponse>>(emptyList())
    val wallet = MutableLiveData<WalletResponse>()
    val rate = MutableLiveData<CardLoadRateResponse?>()
    val rateTime = MutableLiveData<Date>()
    val rateProgress = MutableLiveData(false)
    val isMinMaxError = MutableLiveData(false)
    val isLoadEnabled = MutableLiveData(false)
    val loadProgress = MutableLiveData(false)
    val loadDone = MutableLiveData(false)
}
