/*
 * The presenter tells the View when loading starts and stops and which history model to show. The
 * View reports its creation, a refresh, reaching the list end and the top-up action.
 */
package com.syrotra.litesdk.screens.history.historyTabs.presentation

import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter
import com.syrotra.litesdk.screens.common.domain.dto.ICommonView
import com.syrotra.litesdk.screens.common.presentation.navigation.NavigationManager

interface HistoryContract {

    interface View : ICommonView {
        val navigationManager: NavigationManager

        fun setupView()

        fun startLoading()

        fun stopLoading()

        fun showHistoryItem(historyItem: History)

        fun showHistory(vm: HistoryViewModel)
    }

    interface Presenter : ICommonPresenter<View> {
        fun onViewCreated()

        fun onRefresh()

        /**
         * HistoryPresenter ignores this while a load runs or after a short page has arrived.
         */
        fun onLoadMore()

        fun navigateToTopUp()
    }
}
