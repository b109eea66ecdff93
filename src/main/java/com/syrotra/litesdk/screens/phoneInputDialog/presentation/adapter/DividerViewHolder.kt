/*
 * Shows a divider row for a DividerItem. It overrides no bind, so only CommonViewHolder's bind
 * runs. getBuilder pairs inflation of ItemDividerWithOffsetBinding and DividerItem's class with
 * the holder factory, and InputPhoneAdapter registers it.
 */
package com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolder
import com.syrotra.litesdk.common.ui.recyclerView.ViewHolderBuilder
import com.syrotra.litesdk.databinding.ItemDividerWithOffsetBinding
import com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.items.DividerItem

class DividerViewHolder(binding: ItemDividerWithOffsetBinding) :
    CommonViewHolder<DividerItem, ItemDividerWithOffsetBinding>(binding) {
    
    companion object {
        fun getBuilder() = ViewHolderBuilder(
            { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
                ItemDividerWithOffsetBinding.inflate(layoutInflater, parent, attachToParent)
            },
            DividerItem::class.java
        ) {
            // The cast assumes the factory receives the binding inflated by the lambda above.
            DividerViewHolder(it as ItemDividerWithOffsetBinding)
        }
    }
}
