/*
 * LiveData for the cards screen; selectedCard is null when there are no cards, and history is
 * emptied on every selection before the new list arrives.
 */
package com.syrotra.litesdk.screens.cards.main.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.litesdk.screens.cards.main.domain.dto.CardHistoryItem
import com.syrotra.litesdk.screens.common.data.api.dto.CardResponse
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

class CardsViewState : CommonViewState() {
    val cards = MutableLiveData<List<CardResponse>>(emptyList())
    val selectedCard = MutableLiveData<CardResponse?>()
    val history = MutableLiveData<List<CardHistoryItem>>(emptyList())
}
