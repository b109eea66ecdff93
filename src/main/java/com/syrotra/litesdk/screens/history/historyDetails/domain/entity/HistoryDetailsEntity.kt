package com.syrotra.litesdk.screens.history.historyDetails.domain.entity

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.data.api.history.HistoryItem
import com.syrotra.litesdk.screens.common.domain.dto.WallettoHistoryItem
import com.syrotra.litesdk.screens.common.domain.utils.FormatterHelper
import com.syrotra.litesdk.screens.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.litesdk.screens.history.common.domain.dto.HistoryAdapterItem
import com.syrotra.litesdk.screens.history.common.domain.entity.HistoryEntity
import com.syrotra.litesdk.screens.history.historyTabs.presentation.HistoryViewModel
import java.text.SimpleDateFormat

/**
 * What both details screens show of a record: its list row, its date and its status.
 */
object HistoryDetailsEntity {

    /**
     * The record's row as the history list shows it (title, description, amount, icon).
     */
    fun row(history: History, analyticsPresenter: AnalyticsPresenter): HistoryAdapterItem =
        HistoryViewModel().also { HistoryEntity.apply(it, listOf(history), analyticsPresenter) }.transactions.last()

    /**
     * "17 December 2026, 10:15" in the device's time zone; null when the date can't be read.
     */
    fun formattedDate(history: History): String? = runCatching {
        SimpleDateFormat("dd MMMM yyyy, HH:mm").format(FormatterHelper.serverDateTimeZoneFormat.parse(history.operationDate ?: ""))
    }.getOrNull()

    /**
     * The card's own status where the record has one, else the record's status.
     */
    @StringRes
    fun statusRes(history: History): Int = history.wallettoOperationStatus?.descriptionRes ?: when (history.operationStatus) {
        HistoryItem.StatusCode.PENDING -> R.string.history_status_pending
        HistoryItem.StatusCode.FAILED -> R.string.history_status_failed
        else -> R.string.history_status_success
    }

    @ColorRes
    fun statusColorRes(history: History): Int = when (history.wallettoOperationStatus) {
        WallettoHistoryItem.WallettoOperationStatus.DECLINED -> R.color.red
        WallettoHistoryItem.WallettoOperationStatus.PENDING -> R.color.gray
        WallettoHistoryItem.WallettoOperationStatus.APPROVED -> R.color.green
        null -> when (history.operationStatus) {
            HistoryItem.StatusCode.FAILED -> R.color.red
            HistoryItem.StatusCode.PENDING -> R.color.gray
            else -> R.color.green
        }
    }
}
