/*
 * Opens the details screen that fits a history record. The four card operation types go to the
 * card details destination under its argument key, and all others go to the general history
 * details. Each destination gets the record in its bundle.
 */
package com.syrotra.litesdk.screens.history.historyDetails.domain.entity

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation.CardHistoryDetailsFragment
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.data.api.history.HistoryItem
import com.syrotra.litesdk.screens.history.historyDetails.presentation.HistoryDetailsFragment

object HistoryNavigationEntity {

    private val cardTypes = setOf(
        HistoryItem.HistoryOperationType.CARD_PAYLOAD,
        HistoryItem.HistoryOperationType.CARD_LOAD,
        HistoryItem.HistoryOperationType.CARD_PURCHASE,
        HistoryItem.HistoryOperationType.CARD_CASH_WITHDRAWAL,
    )

    fun navigate(navController: NavController, history: History) {
        // A null operation type is not in the set, so it goes to the general details.
        if (history.historyOperationType in cardTypes) {
            navController.navigate(R.id.cardHistoryDetailsFragment, bundleOf(CardHistoryDetailsFragment.ARG_TRANSACTION to history))
        } else {
            navController.navigate(R.id.historyDetailsFragment, bundleOf(HistoryDetailsFragment.ARG_HISTORY to history))
        }
    }
}
