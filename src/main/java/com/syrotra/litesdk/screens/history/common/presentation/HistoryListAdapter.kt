package com.syrotra.litesdk.screens.history.common.presentation

import android.view.LayoutInflater
import android.view.View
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

/**
 * The rows HistoryEntity built: date headers and records. A record sent to or topping up a phone
 * with no name is titled by the device's contact of that phone, when there is one.
 */
class HistoryListAdapter(
    private val contactsPresenter: ContactsPresenter,
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(historyItem: History)
    }

    private val items = ArrayList<HistoryAdapterItem>()

    fun updateHistory(list: List<HistoryAdapterItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is HistoryDateAdapterItem) TYPE_DATE else TYPE_RECORD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_DATE) {
            DateViewHolder(inflater.inflate(R.layout.item_history_date, parent, false))
        } else {
            RecordViewHolder(inflater.inflate(R.layout.item_history, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is DateViewHolder -> holder.tvDate.text = item.title
            is RecordViewHolder -> holder.bind(item)
        }
    }

    private class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDate: TextView = view.findViewById(R.id.tvHistoryDate)
    }

    private inner class RecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        private val ivStatus: ImageView = view.findViewById(R.id.ivStatus)
        private val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        private val tvDescription: TextView = view.findViewById(R.id.tvDescription)
        private val tvAmount: TextView = view.findViewById(R.id.tvAmount)
        private val tvFiatAmount: TextView = view.findViewById(R.id.tvFiatAmount)

        fun bind(item: HistoryAdapterItem) {
            tvTitle.text = contactName(item.history) ?: item.title
            tvDescription.text = item.description
            tvAmount.text = item.amount
            tvAmount.setTextColor(ContextCompat.getColor(itemView.context, item.amountTextColorRes))
            tvFiatAmount.text = item.fiatAmount
            tvFiatAmount.setVisible(!item.fiatAmount.isNullOrEmpty())
            ivIcon.setImageResource(item.iconRes)
            ivStatus.setVisible(item.statusIconRes != 0)
            ivStatus.setImageResource(item.statusIconRes)
            itemView.setOnSingleClickListener {
                item.history?.let { listener.onItemClick(it) }
            }
            itemView.isClickable = item.isClickable
        }
    }

    private fun contactName(history: History?): String? = when (history?.historyOperationType) {
        HistoryItem.HistoryOperationType.TRANSFER_PHONE -> history.walletHistoryRecordTransferPhone
            ?.takeIf { it.toName.isNullOrEmpty() }?.let { contactsPresenter.findName(it.toPhone) }
        HistoryItem.HistoryOperationType.TOPUP_MOBILE -> contactsPresenter.findName(history.walletHistoryRecordTopUpMobile?.toPhone)
        HistoryItem.HistoryOperationType.TOPUP -> contactsPresenter.findName(history.walletHistoryRecordTopUp?.toPhone)
        else -> null
    }

    companion object {
        private const val TYPE_DATE = 0
        private const val TYPE_RECORD = 1
    }
}
