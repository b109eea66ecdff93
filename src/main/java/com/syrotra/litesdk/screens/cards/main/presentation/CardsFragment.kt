/*
 * Main cards screen: it shows the card strip, the selected card's balance and its history from
 * CardsViewModel, and routes to history details, PIN change and card loading. A tap on a card
 * selects it through the view model, whose LiveData then redraws the strip and brings the history.
 * PIN change follows one of two flows depending on changePinBySms, and PIN change and loading both
 * do nothing while no card is selected.
 */
package com.syrotra.litesdk.screens.cards.main.presentation

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.screens.cards.changePin.presentation.WallettoCardChangePinViewModel
import com.syrotra.litesdk.screens.cards.loadCard.presentation.LoadCardFragment
import com.syrotra.litesdk.screens.cards.main.presentation.changePin.ChangeCardPinPresenter
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation.CardHistoryDetailsFragment
import com.syrotra.litesdk.screens.cards.main.presentation.utils.SmallestCardView
import com.syrotra.litesdk.screens.common.domain.dto.Price
import com.syrotra.litesdk.screens.common.domain.utils.observe
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonVMFragment

class CardsFragment : CommonVMFragment<CardsViewModel>() {

    /**
     * Lives with the fragment across view recreation; a tapped row opens the details screen with
     * its History record as argument.
     */
    private val historyAdapter = CardHistoryAdapter { item ->
        navigationManager.navigateTo(
            R.id.cardHistoryDetailsFragment,
            bundleOf(CardHistoryDetailsFragment.ARG_TRANSACTION to item.history)
        )
    }

    override fun getLayoutRes(): Int = R.layout.fragment_cards

    override fun setup() {
        // Scoped to the fragment, unlike the change-PIN model, which comes from the activity.
        bindViewModel(ViewModelProvider(this).get(CardsViewModel::class.java))
        val viewState = viewModel.viewState

        val rvTransactions = requireView().findViewById<RecyclerView>(R.id.rvTransactions)
        rvTransactions.layoutManager = LinearLayoutManager(requireContext())
        rvTransactions.adapter = historyAdapter

        // Both the card list and the selection redraw the strip, since each card's alpha depends
        // on both.
        observe(viewState.cards) { showCards() }
        observe(viewState.selectedCard) { card ->
            showCards()
            requireView().findViewById<TextView>(R.id.tvCardBalance).text =
                card?.let { Price(it.balance, it.currency).formattedPrice() }
        }
        observe(viewState.history) { historyAdapter.update(it) }

        requireView().findViewById<TextView>(R.id.btnChangePin).setOnSingleClickListener {
            val card = viewState.selectedCard.value ?: return@setOnSingleClickListener
            // SMS flow: the activity-scoped model is started here, which requests the SMS code,
            // before its first step opens, so that step finds the card id.
            if (card.changePinBySms) {
                ViewModelProvider(requireActivity()).get(WallettoCardChangePinViewModel::class.java).start(card.id!!)
                navigationManager.navigateTo(R.id.wallettoChangePinSmsCodeFragment)
            } else {
                // Otherwise the card id goes as an argument to the other PIN screen.
                navigationManager.navigateTo(
                    R.id.changeCardPinFragment,
                    bundleOf(ChangeCardPinPresenter.ARG_CARD_ID to card.id)
                )
            }
        }
        requireView().findViewById<TextView>(R.id.btnLoadCard).setOnSingleClickListener {
            val card = viewState.selectedCard.value ?: return@setOnSingleClickListener
            navigationManager.navigateTo(R.id.loadCardFragment, bundleOf(LoadCardFragment.ARG_CARD_ID to card.id))
        }

        // Each time the screen shows, so that a PIN change or a load made meanwhile is seen.
        viewModel.load()
    }

    private fun showCards() {
        val llCards = requireView().findViewById<LinearLayout>(R.id.llCards)
        // The strip is rebuilt from scratch each time, with one new view per card.
        llCards.removeAllViews()
        val selectedId = viewModel.viewState.selectedCard.value?.id
        viewModel.viewState.cards.value.orEmpty().forEach { card ->
            val cardView = SmallestCardView(requireContext())
            cardView.setCardNumber(card.cardNumber)
            // Example: with three cards and the second selected, the alphas are 0.5, 1 and 0.5.
            cardView.alpha = if (card.id == selectedId) 1f else UNSELECTED_ALPHA
            cardView.setOnSingleClickListener { viewModel.select(card) }
            llCards.addView(cardView)
        }
    }

    private companion object {
        const val UNSELECTED_ALPHA = 0.5f
    }
}
