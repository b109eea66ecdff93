/*
 * Row holder for HistoryCardDetailsBottomViewHolderItem, the item that DetailsEntity appends last;
 * it binds no data of its own. getBuilder links that item class to the binding's inflate function
 * and to this constructor.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation.adapter

import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolder
import com.syrotra.litesdk.common.ui.recyclerView.ViewHolderBuilder
import com.syrotra.litesdk.databinding.ItemHistoryCardDetailsBottomBinding
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.domain.dto.HistoryCardDetailsBottomViewHolderItem

class HistoryCardDetailsBottomViewHolder(binding: ItemHistoryCardDetailsBottomBinding) :
    CommonViewHolder<HistoryCardDetailsBottomViewHolderItem, ItemHistoryCardDetailsBottomBinding>(binding) {

    companion object {
        /**
         * The viewHolderBuilder cast throws ClassCastException for any other binding, so it must
         * name the same class as layoutInflater.
         */
        fun getBuilder() = ViewHolderBuilder(
            layoutInflater = ItemHistoryCardDetailsBottomBinding::inflate,
            clazz = HistoryCardDetailsBottomViewHolderItem::class.java,
            viewHolderBuilder = { HistoryCardDetailsBottomViewHolder(it as ItemHistoryCardDetailsBottomBinding) },
        )
    }
}
