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

/**
 * The user's cards from the server, and the chosen card's transactions.
 */
class CardsViewModel : CommonViewModel<CardsViewState>() {
    override fun initViewState() = CardsViewState()

    private val kokardInteractor: KokardInteractor =
        SyrotraLite.INSTANCE!!.component.fragmentComponent().kokardInteractor()

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    /**
     * Keeps the chosen card when the server still has it, else chooses the first.
     */
    fun load() {
        viewState.showProgress.value = true
        kokardInteractor.getCards({ cards ->
            viewState.cards.value = cards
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
            if (viewState.selectedCard.value?.id == cardId) viewState.history.value = list.map { toItem(it) }
        }, { showError(it) })
    }

    private fun toItem(history: History) = CardHistoryItem(history).apply {
        val purchase = history.walletHistoryRecordCardPurchase
        val payload = history.walletHistoryRecordCardPayload
        val debit = purchase?.amount ?: history.walletHistoryRecordCardCashWithdrawal?.amount
        description = purchase?.description
            ?: history.wallettoOperationType?.let { SyrotraLite.getString(it.descriptionRes) }
            ?: history.historyOperationType?.name
        mcc = purchase?.mcc ?: payload?.mcc
        finalTransactionAmount = when {
            payload?.creditAmount != null ->
                Price(payload.creditAmount?.value, payload.creditAmount?.currency).formattedPrice(allowPlus = true)
            debit != null -> Price(debit.value?.negate(), debit.currency).formattedPrice()
            else -> null
        }
        authorizationCreated = runCatching {
            dateFormat.format(FormatterHelper.serverDateTimeZoneFormat.parse(history.operationDate!!)!!)
        }.getOrNull()
    }
}
