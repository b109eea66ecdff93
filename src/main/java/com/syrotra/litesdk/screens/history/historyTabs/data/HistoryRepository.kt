/*
 * Forwards offset and count unchanged to the wallet API's getHistory and returns its result.
 */
package com.syrotra.litesdk.screens.history.historyTabs.data

import com.syrotra.litesdk.screens.common.data.api.WalletApiInterfaces

class HistoryRepository(private val api: WalletApiInterfaces) {
    fun getHistory(offset: Int, count: Int) = api.getHistory(offset, count)
}
