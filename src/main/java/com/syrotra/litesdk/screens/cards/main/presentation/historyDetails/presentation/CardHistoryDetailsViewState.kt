/*
 * Holds one card history record's display data. Only detailsItems is observable; the other fields
 * are plain values that are set before it and should be read when it changes.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

class CardHistoryDetailsViewState : CommonViewState() {
    val detailsItems = MutableLiveData<List<CommonViewHolderItem>>()

    var formattedCurrentDate: String? = null
    var iconRes: Int = 0
    var category: String? = null
    var categoryDescription: String? = null
    var status: String? = null
    var formattedCryptoAmount: String? = null
    /**
     * Both colours are resolved colour ints from ContextCompat.getColor, not resource ids.
     */
    var statusTextColor: Int? = null
    var statusBackgroundColor: Int? = null
}
