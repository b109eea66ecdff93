/*
 * Shows history rows in a RecyclerView with two layouts, a date header and a transaction row.
 * updateHistory replaces the whole list each time. The layout id is the view type, so
 * onCreateViewHolder inflates it directly into a plain holder. For phone transfers and top-ups,
 * the title is replaced by the device contact's name when ContactsPresenter finds one.
 */
package com.syrotra.litesdk.screens.history.common.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.common.utils.setVisible
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.data.api.history.HistoryItem
import com.syrotra.litesdk.screens.common.presentation.presentors.ContactsPresenter
import com.syrotra.litesdk.screens.history.common.domain.dto.HistoryAdapterItem
import com.syrotra.litesdk.screens.history.common.domain.dto.HistoryDateAdapterItem

class HistoryListAdapter(
    private val contactsPresenter: ContactsPresenter,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(historyItem: History)
    }

    private val items = ArrayList<HistoryAdapterItem>()

    /**
     * Items are copied, so changes to the caller's list show only at the next update, which
     * rebinds every row.
     */
    fun updateHistory(list: List<HistoryAdapterItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The layout resource id doubles as the view type, and onCreateViewHolder inflates it as is.
     */
    override fun getItemViewType(position: Int) = if (items[position] is HistoryDateAdapterItem) R.layout.item_history_date else R.layout.item_history

    /**
     * The holder caches no views, so onBindViewHolder looks each one up by id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        if (item is HistoryDateAdapterItem) {
            (view as TextView).text = item.title
            return
        }
        // A contact name, when found, wins over the item's title.
        view.findViewById<TextView>(R.id.tvTitle).text = contactName(item.history) ?: item.title
        view.findViewById<TextView>(R.id.tvDescription).text = item.description
        view.findViewById<TextView>(R.id.tvAmount).apply {
            text = item.amount
            setTextColor(ContextCompat.getColor(view.context, item.amountTextColorRes))
        }
        view.findViewById<TextView>(R.id.tvFiatAmount).apply {
            text = item.fiatAmount
            // Hidden for null or empty fiat text.
            setVisible(!item.fiatAmount.isNullOrEmpty())
        }
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(item.iconRes)
        view.findViewById<ImageView>(R.id.ivStatus).apply {
            // Hidden for 0; setImageResource(0) then clears the image.
            setVisible(item.statusIconRes != 0)
            setImageResource(item.statusIconRes)
        }
        // Set again on every bind, because holders are reused. Rows without a history record do
        // nothing on click.
        view.setOnSingleClickListener { item.history?.let { listener.onItemClick(it) } }
    }

    // A phone the record names without a name is shown as the device's contact of that phone.
    private fun contactName(history: History?): String? = when (history?.historyOperationType) {
        HistoryItem.HistoryOperationType.TRANSFER_PHONE -> history.walletHistoryRecordTransferPhone?.takeIf { it.toName.isNullOrEmpty() }?.toPhone
        // Top-ups use their phone whatever name they carry. E.g. a transfer with an empty toName
        // and a toPhone shows the contact's name, or the item title if there is none.
        HistoryItem.HistoryOperationType.TOPUP_MOBILE -> history.walletHistoryRecordTopUpMobile?.toPhone
        HistoryItem.HistoryOperationType.TOPUP -> history.walletHistoryRecordTopUp?.toPhone
        else -> null
    }?.let { contactsPresenter.findName(it) }
}
