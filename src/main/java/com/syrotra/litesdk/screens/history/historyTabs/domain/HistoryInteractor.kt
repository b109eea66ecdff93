/*
 * Runs the repository's history call through CommonInteractor's execute, which hands the resulting
 * list of History to onSuccess or a failure to onError; offset and count pass through unchanged.
 */
package com.syrotra.litesdk.screens.history.historyTabs.domain

import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor
import com.syrotra.litesdk.screens.history.historyTabs.data.HistoryRepository

class HistoryInteractor(private val repository: HistoryRepository) : CommonInteractor() {
    fun getHistory(offset: Int, count: Int, onSuccess: (List<History>) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.getHistory(offset, count) }, onSuccess, onError)
}
