/*
 * RecyclerView adapter for a card's transactions. update replaces the whole list and redraws every
 * row. Each row shows the description, date and amount strings CardsViewModel prepared and passes
 * the tapped item to onClick.
 */
package com.syrotra.litesdk.screens.cards.main.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.screens.cards.main.domain.dto.CardHistoryItem

class CardHistoryAdapter(private val onClick: (CardHistoryItem) -> Unit) :
    RecyclerView.Adapter<CardHistoryAdapter.ViewHolder>() {

    /**
     * A private copy, so later changes to the caller's list reach the adapter only through the
     * next update.
     */
    private val items = mutableListOf<CardHistoryItem>()

    fun update(newItems: List<CardHistoryItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_transaction, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvDescription.text = item.description
        holder.tvDate.text = item.authorizationCreated
        holder.tvAmount.text = item.finalTransactionAmount
        // The listener is set again on each bind so that a recycled row reports its current item.
        holder.itemView.setOnSingleClickListener { onClick(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the row layout lacks one of these ids.
         */
        val tvDescription: TextView = ViewCompat.requireViewById(view, R.id.tvDescription)
        val tvDate: TextView = ViewCompat.requireViewById(view, R.id.tvDate)
        val tvAmount: TextView = ViewCompat.requireViewById(view, R.id.tvAmount)
    }
}
