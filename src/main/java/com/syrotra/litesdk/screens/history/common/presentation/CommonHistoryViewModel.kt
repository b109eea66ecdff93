/*
 * Gives history view models an offset and a mutable list of rows that callers fill.
 */
package com.syrotra.litesdk.screens.history.common.presentation

import com.syrotra.litesdk.screens.history.common.domain.dto.HistoryAdapterItem

interface CommonHistoryViewModel {
    var offset: Int
    val transactions: MutableList<HistoryAdapterItem>
}
