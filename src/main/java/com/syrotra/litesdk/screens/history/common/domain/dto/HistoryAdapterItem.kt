package com.syrotra.litesdk.screens.history.common.domain.dto

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.data.api.history.History

/**
 * A row of the history list, built by HistoryEntity from one server record.
 */
open class HistoryAdapterItem {
    var history: History? = null
    var title: String? = null
    var description: String? = null
    var amount: String? = null
    var fiatAmount: String? = null

    @ColorRes
    var amountTextColorRes: Int = R.color.black

    @DrawableRes
    var iconRes: Int = 0

    /** 0 when the record needs no status icon. */
    @DrawableRes
    var statusIconRes: Int = 0

    var isClickable: Boolean = false
}
