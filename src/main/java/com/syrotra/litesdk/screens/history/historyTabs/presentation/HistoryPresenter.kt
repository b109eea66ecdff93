/*
 * Loads the history in pages of PAGE_SIZE into a HistoryViewModel and hands that model to the
 * view. A refresh starts a fresh model at offset zero, while load-more appends to the current one.
 * A request counter lets only the latest call's answer change the state, so an answer overtaken by
 * a newer load is dropped.
 */
package com.syrotra.litesdk.screens.history.historyTabs.presentation

import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter
import com.syrotra.litesdk.screens.history.common.domain.entity.HistoryEntity
import com.syrotra.litesdk.screens.history.historyTabs.domain.HistoryInteractor

class HistoryPresenter(
    private val historyInteractor: HistoryInteractor,
    private val analyticsPresenter: AnalyticsPresenter,
) : CommonPresenter<HistoryContract.View>(), HistoryContract.Presenter {

    private var viewModel = HistoryViewModel()
    /**
     * Numbers each load; a callback whose number is no longer the latest returns at once and
     * changes nothing.
     */
    private var request = 0
    private var loading = false
    /**
     * Set when a page comes back shorter than PAGE_SIZE: a page of 20 items keeps paging, a page
     * of 7 items stops it.
     */
    private var lastPageLoaded = false

    override fun onViewCreated() {
        if (viewModel.transactions.isNotEmpty()) view?.showHistory(viewModel)
    }

    override fun onRefresh() = load(HistoryViewModel())

    override fun onLoadMore() {
        if (!loading && !lastPageLoaded) load(viewModel)
    }

    override fun navigateToTopUp() {
        view?.navigationManager?.navigateTo(Screens.RECEIVE.destinationId)
    }

    private fun load(target: HistoryViewModel) {
        val current = ++request
        loading = true
        view?.startLoading()
        historyInteractor.getHistory(target.offset, PAGE_SIZE, { page ->
            if (current != request) return@getHistory
            loading = false
            lastPageLoaded = page.size < PAGE_SIZE
            view?.stopLoading()
            // A page HistoryEntity cannot read is dropped; the offset has already moved past it.
            runCatching { HistoryEntity.apply(target, page, analyticsPresenter) }
                .onFailure { showError(it) }
            // A refreshed model replaces the old one only after its first page has arrived.
            viewModel = target
            view?.showHistory(target)
        }, {
            if (current != request) return@getHistory
            loading = false
            view?.stopLoading()
            showError(it)
        })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
