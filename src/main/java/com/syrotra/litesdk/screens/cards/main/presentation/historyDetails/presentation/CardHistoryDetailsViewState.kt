package com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

/**
 * The card record's header fields, filled before detailsItems (its rows) is posted.
 */
class CardHistoryDetailsViewState : CommonViewState() {
    val detailsItems = MutableLiveData<List<CommonViewHolderItem>>()

    var formattedCurrentDate: String? = null

    @DrawableRes
    var iconRes: Int = 0
    var category: String? = null
    var categoryDescription: String? = null
    var status: String? = null
    var formattedCryptoAmount: String? = null

    @ColorInt
    var statusTextColor: Int? = null

    @ColorInt
    var statusBackgroundColor: Int? = null
}
