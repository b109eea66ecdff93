/*
 * Loads the card list and the selected card's history, and turns each History record into the
 * strings the history list shows. load chooses a card, and select clears the history and fetches
 * it again. Progress set by load stays on until select gets its history or finds no card.
 */
package com.syrotra.litesdk.screens.cards.main.presentation

import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.cards.main.domain.dto.CardHistoryItem
import com.syrotra.litesdk.screens.cards.main.domain.interactors.KokardInteractor
import com.syrotra.litesdk.screens.common.data.api.dto.CardResponse
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.domain.dto.Price
import com.syrotra.litesdk.screens.common.domain.utils.FormatterHelper
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class CardsViewModel : CommonViewModel<CardsViewState>() {
    override fun initViewState() = CardsViewState()

    private val kokardInteractor: KokardInteractor =
        SyrotraLite.INSTANCE!!.component.fragmentComponent().kokardInteractor()

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    // Keeps the chosen card while the server still has it.
    fun load() {
        viewState.showProgress.value = true
        kokardInteractor.getCards({ cards ->
            viewState.cards.value = cards
            // Example: if the selected card's id is no longer returned, the first card is chosen;
            // an empty list passes null to select.
            select(cards.firstOrNull { it.id == viewState.selectedCard.value?.id } ?: cards.firstOrNull())
        }, { showError(it) })
    }

    fun select(card: CardResponse?) {
        viewState.selectedCard.value = card
        viewState.history.value = emptyList()
        val cardId = card?.id
        if (cardId == null) {
            viewState.showProgress.value = false
            return
        }
        kokardInteractor.getCardHistory(cardId, { list ->
            viewState.showProgress.value = false
            // A reply for a card no longer selected is dropped, so quick taps cannot show another
            // card's history.
            if (viewState.selectedCard.value?.id == cardId) viewState.history.value = list.map { toItem(it) }
        }, { showError(it) })
    }

    private fun toItem(history: History) = CardHistoryItem(history).apply {
        val purchase = history.walletHistoryRecordCardPurchase
        val credit = history.walletHistoryRecordCardPayload?.creditAmount
        // A purchase amount is used first, then a cash withdrawal; either is shown negated.
        val debit = purchase?.amount ?: history.walletHistoryRecordCardCashWithdrawal?.amount
        description = purchase?.description
            ?: history.wallettoOperationType?.let { SyrotraLite.getString(it.descriptionRes) }
            ?: history.historyOperationType?.name
        // Example: a credit of 10 is formatted with a plus sign allowed, a debit of 10 is negated
        // to -10, and a record with neither gets no amount.
        finalTransactionAmount = when {
            credit != null -> Price(credit.value, credit.currency).formattedPrice(allowPlus = true)
            debit != null -> Price(debit.value?.negate(), debit.currency).formattedPrice()
            else -> null
        }
        // A missing or unparsable date leaves the date text null instead of throwing.
        authorizationCreated = runCatching {
            dateFormat.format(FormatterHelper.serverDateTimeZoneFormat.parse(history.operationDate!!)!!)
        }.getOrNull()
    }
}
