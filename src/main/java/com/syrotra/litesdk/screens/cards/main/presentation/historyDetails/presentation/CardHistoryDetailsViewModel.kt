package com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation

import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.domain.entity.DetailsEntity
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

/**
 * The view state is filled once per setup call, from the History item the fragment passes in.
 */
class CardHistoryDetailsViewModel : CommonViewModel<CardHistoryDetailsViewState>() {
    override fun initViewState() = CardHistoryDetailsViewState()

    /**
     * A null history is passed on unchanged. Context comes from SyrotraLite.getAppContext()
     * because the ViewModel holds no view.
     */
    fun setup(history: History?) {
        DetailsEntity.resolveHistoryDetails(viewState, history, SyrotraLite.getAppContext())
    }

}
