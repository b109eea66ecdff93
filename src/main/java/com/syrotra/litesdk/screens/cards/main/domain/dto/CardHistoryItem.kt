/*
 * Wraps one card History record as a list item; CardsViewModel fills the display fields it
 * inherits.
 */
package com.syrotra.litesdk.screens.cards.main.domain.dto

import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.domain.dto.CommonWallettoHistoryItem
import com.syrotra.litesdk.screens.common.data.api.history.History

class CardHistoryItem(val history: History) : CommonWallettoHistoryItem()
