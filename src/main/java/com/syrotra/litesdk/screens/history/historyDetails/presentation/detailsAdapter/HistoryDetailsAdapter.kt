/*
 * Registers the two row types this adapter can show: history detail rows and the card-details
 * bottom row.
 */
package com.syrotra.litesdk.screens.history.historyDetails.presentation.detailsAdapter

import com.syrotra.litesdk.common.ui.recyclerView.CommonAdapter
import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem
import com.syrotra.litesdk.common.ui.recyclerView.ViewHolderBuilder
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation.adapter.HistoryCardDetailsBottomViewHolder

class HistoryDetailsAdapter : CommonAdapter<CommonViewHolderItem>() {
    /**
     * Each builder pairs a binding inflater, an item class and a factory, so supporting another
     * row type means adding its builder to this list.
     */
    override var viewHolderBuilders: MutableList<ViewHolderBuilder> = mutableListOf(
            HistoryDetailsViewHolder.getBuilder(),
            HistoryCardDetailsBottomViewHolder.getBuilder()
    )
}
