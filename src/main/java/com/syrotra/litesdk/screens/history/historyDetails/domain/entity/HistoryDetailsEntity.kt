/*
 * Derives what the details screen shows for one record: the list row built by HistoryEntity, a
 * formatted date, and a status text with its colour. statusColorRes picks the colour from
 * statusRes's result, so the colour always follows the status text.
 */
package com.syrotra.litesdk.screens.history.historyDetails.domain.entity

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.data.api.history.HistoryItem
import com.syrotra.litesdk.screens.common.domain.utils.FormatterHelper
import com.syrotra.litesdk.screens.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.litesdk.screens.history.common.domain.dto.HistoryAdapterItem
import com.syrotra.litesdk.screens.history.common.domain.entity.HistoryEntity
import com.syrotra.litesdk.screens.history.historyTabs.presentation.HistoryViewModel
import java.text.SimpleDateFormat

object HistoryDetailsEntity {

    fun row(history: History, analyticsPresenter: AnalyticsPresenter): HistoryAdapterItem =
        HistoryViewModel().also { HistoryEntity.apply(it, listOf(history), analyticsPresenter) }.transactions.last()

    fun formattedDate(history: History): String? = runCatching {
        // Any parse failure, including a missing date parsed as empty text, gives null instead of
        // throwing. Month names use the default locale.
        SimpleDateFormat("dd MMMM yyyy, HH:mm").format(FormatterHelper.serverDateTimeZoneFormat.parse(history.operationDate ?: ""))
    }.getOrNull()

    @StringRes
    fun statusRes(history: History): Int = history.wallettoOperationStatus?.descriptionRes ?: when (history.operationStatus) {
        HistoryItem.StatusCode.PENDING -> R.string.history_status_pending
        HistoryItem.StatusCode.FAILED -> R.string.history_status_failed
        else -> R.string.history_status_success
    }

    @ColorRes
    fun statusColorRes(history: History): Int = when (statusRes(history)) {
        R.string.walletto_status_declined, R.string.history_status_failed -> R.color.red
        R.string.walletto_status_pending, R.string.history_status_pending -> R.color.gray
        else -> R.color.green
    }
}
