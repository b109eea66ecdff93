/*
 * Binds one history-details row. It fills the title and subtitle, and shows an optional right-hand
 * action icon whose click runs the item's callback; the companion builder registers the row with
 * the adapter.
 */
package com.syrotra.litesdk.screens.history.historyDetails.presentation.detailsAdapter

import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolder
import com.syrotra.litesdk.common.ui.recyclerView.ViewHolderBuilder
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.common.utils.setVisible
import com.syrotra.litesdk.databinding.ItemHistoryDetailsBinding

class HistoryDetailsViewHolder(binding: ItemHistoryDetailsBinding) : CommonViewHolder<HistoryDetailsViewHolderItem, ItemHistoryDetailsBinding>(binding) {

    override fun bind(item: HistoryDetailsViewHolderItem) {
        super.bind(item)

        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.subtitle

        // A null or zero icon id maps to 0 and hides the icon, so an item without rightIconRes
        // shows no action.
        binding.ivAction.setVisible((item.rightIconRes ?: 0) > 0)
        item.rightIconRes?.let {
            // The image is set only for a positive id, the same condition that makes the icon
            // visible.
            if (it > 0) {
                binding.ivAction.setImageResource(it)
            }
        }
        // The listener reads the action of the item bound here, and a null action makes the click
        // do nothing.
        binding.ivAction.setOnSingleClickListener {
            item.rightIconClickAction?.invoke()
        }
    }

    companion object {
        /**
         * The cast assumes the binding handed to the factory is the one made by the layoutInflater
         * given here.
         */
        fun getBuilder() = ViewHolderBuilder(
                layoutInflater = ItemHistoryDetailsBinding::inflate,
                clazz = HistoryDetailsViewHolderItem::class.java,
                viewHolderBuilder = { HistoryDetailsViewHolder(it as ItemHistoryDetailsBinding) }
        )
    }
}
