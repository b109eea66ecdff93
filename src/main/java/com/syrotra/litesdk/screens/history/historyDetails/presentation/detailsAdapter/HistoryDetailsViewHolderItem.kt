/*
 * Holds the data for one history-details row; the icon and its click action are optional and
 * default to null.
 */
package com.syrotra.litesdk.screens.history.historyDetails.presentation.detailsAdapter

import androidx.annotation.DrawableRes
import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem

class HistoryDetailsViewHolderItem(
        val title: String,
        val subtitle: String,
        @DrawableRes val rightIconRes: Int? = null,
        val rightIconClickAction: (() -> Unit)? = null,
) : CommonViewHolderItem()
