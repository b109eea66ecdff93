/*
 * Mutable row for the history list: the record it came from, its texts, and colour and icon
 * resources. A statusIconRes of 0 hides the status icon.
 */
package com.syrotra.litesdk.screens.history.common.domain.dto

import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.data.api.history.History

open class HistoryAdapterItem {
    var history: History? = null
    var title: String? = null
    var description: String? = null
    var amount: String? = null
    var fiatAmount: String? = null
    var amountTextColorRes: Int = R.color.black
    var iconRes: Int = 0
    var statusIconRes: Int = 0
    var isClickable: Boolean = false
}
