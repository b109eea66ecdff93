/*
 * update replaces the rows and redraws all of them. Each row's view type is the index of the first
 * builder whose class matches the row, and that index picks the builder that inflates and wraps
 * the view.
 */
package com.syrotra.litesdk.common.ui.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows rows of several kinds: each row goes to the builder registered for its class.
 */
abstract class CommonAdapter<T : CommonViewHolderItem> : RecyclerView.Adapter<CommonViewHolder<*, *>>() {

    /**
     * Order matters: a builder for a superclass placed earlier also catches its subclasses' rows.
     */
    abstract val viewHolderBuilders: List<ViewHolderBuilder>

    private val items = mutableListOf<T>()

    fun update(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * A row matching no builder gets -1, and onCreateViewHolder then fails when indexing the list.
     */
    override fun getItemViewType(position: Int): Int =
        viewHolderBuilders.indexOfFirst { it.clazz.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<*, *> {
        val builder = viewHolderBuilders[viewType]
        return builder.viewHolderBuilder(builder.layoutInflater(LayoutInflater.from(parent.context), parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: CommonViewHolder<*, *>, position: Int) {
        (holder as CommonViewHolder<T, *>).bind(items[position])
    }
}
