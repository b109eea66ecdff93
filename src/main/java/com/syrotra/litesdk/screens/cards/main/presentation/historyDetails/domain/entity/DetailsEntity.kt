/*
 * Copies one History record into a CardHistoryDetailsViewState. The header fields come from
 * HistoryDetailsEntity's row, date and status helpers, and the list of detail rows is published
 * last through the state's LiveData. The caller supplies the Context used for strings and colours.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.domain.entity

import android.content.Context
import androidx.core.content.ContextCompat
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.common.utils.CardNumberUtils
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.domain.dto.HistoryCardDetailsBottomViewHolderItem
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation.CardHistoryDetailsViewState
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.history.historyDetails.domain.entity.HistoryDetailsEntity
import com.syrotra.litesdk.screens.history.historyDetails.presentation.detailsAdapter.HistoryDetailsViewHolderItem

object DetailsEntity {

    fun resolveHistoryDetails(viewState: CardHistoryDetailsViewState, history: History?, context: Context) {
        // A null record returns at once and leaves every field of the state as it was.
        history ?: return
        val row = HistoryDetailsEntity.row(history, SyrotraLite.getInstance(context).component.analyticsPresenter)
        val date = HistoryDetailsEntity.formattedDate(history)

        viewState.formattedCurrentDate = date
        viewState.iconRes = row.iconRes
        viewState.category = row.title
        viewState.categoryDescription = row.description
        viewState.formattedCryptoAmount = row.amount
        viewState.status = context.getString(HistoryDetailsEntity.statusRes(history))
        // The status text is always white; only the background colour depends on the record's
        // status.
        viewState.statusTextColor = ContextCompat.getColor(context, R.color.white)
        viewState.statusBackgroundColor = ContextCompat.getColor(context, HistoryDetailsEntity.statusColorRes(history))

        // Takes the first non-null card number from the purchase, payload and cash-withdrawal
        // parts, in that order. When none of the three is set, the number is null, and a null
        // result from hideCardNumber shows as an empty value.
        val cardNumber = history.walletHistoryRecordCardPurchase?.cardNumber
            ?: history.walletHistoryRecordCardPayload?.cardNumber
            ?: history.walletHistoryRecordCardCashWithdrawal?.cardNumber
        // Set after the plain fields, so an observer reacting to the list already finds them
        // filled; the setter must run on the main thread. listOfNotNull drops the operation row
        // when wallettoOperationType is null, which gives 4 items instead of 5, with the bottom
        // item last.
        viewState.detailsItems.value = listOfNotNull(
            HistoryDetailsViewHolderItem(context.getString(R.string.history_details_card), CardNumberUtils.hideCardNumber(cardNumber) ?: ""),
            history.wallettoOperationType?.let {
                HistoryDetailsViewHolderItem(context.getString(R.string.history_details_operation), context.getString(it.descriptionRes))
            },
            HistoryDetailsViewHolderItem(context.getString(R.string.history_details_date), date ?: ""),
            HistoryDetailsViewHolderItem(context.getString(R.string.history_details_id), history.id ?: ""),
            HistoryCardDetailsBottomViewHolderItem(),
        )
    }
}
