/*
 * A subclass of CommonViewHolderItem with no fields, so its type alone identifies the item.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.domain.dto

import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem

class HistoryCardDetailsBottomViewHolderItem : CommonViewHolderItem()
