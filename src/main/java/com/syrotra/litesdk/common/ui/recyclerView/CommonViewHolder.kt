/*
 * Keeps a row's binding and the last item bound. item is null before the first bind, and overrides
 * must call super.bind to set it.
 */
package com.syrotra.litesdk.common.ui.recyclerView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class CommonViewHolder<T : CommonViewHolderItem, B : ViewBinding>(val binding: B) :
    RecyclerView.ViewHolder(binding.root) {

    var item: T? = null
        private set

    open fun bind(item: T) {
        this.item = item
    }
}
