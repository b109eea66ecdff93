/*
 * A new instance starts at offset zero with an empty list, which is how HistoryPresenter's refresh
 * begins again from the first page.
 */
package com.syrotra.litesdk.screens.history.historyTabs.presentation

import com.syrotra.litesdk.screens.history.common.domain.dto.HistoryAdapterItem
import com.syrotra.litesdk.screens.history.common.presentation.CommonHistoryViewModel

class HistoryViewModel : CommonHistoryViewModel {
    override var offset: Int = 0
    override val transactions: MutableList<HistoryAdapterItem> = ArrayList()
}
