package com.syrotra.litesdk.screens.history.common.presentation

import com.syrotra.litesdk.screens.history.common.domain.dto.HistoryAdapterItem

/**
 * What a history list keeps between its pages: the offset of the next page on the server and
 * the rows built so far.
 */
interface CommonHistoryViewModel {
    var offset: Int
    val transactions: MutableList<HistoryAdapterItem>
}
