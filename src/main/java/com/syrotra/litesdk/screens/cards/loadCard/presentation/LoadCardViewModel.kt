/*
 * Fetches the card and the wallets once, chooses the first wallet, and asks the server for a load
 * rate for each wallet chosen. The amount from the amount view's first field is kept in amount and
 * checked by validate after every change. load sends that amount with the wallet currency and
 * navigates back on success.
 */
package com.syrotra.litesdk.screens.cards.loadCard.presentation

import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.common.utils.CurrencyUtil
import com.syrotra.litesdk.common.utils.isOutside
import com.syrotra.litesdk.common.utils.toBigDecimalSafe
import com.syrotra.litesdk.screens.cards.main.domain.interactors.KokardInteractor
import com.syrotra.litesdk.screens.common.data.api.dto.WalletResponse
import com.syrotra.litesdk.screens.common.domain.interactors.CommonWalletsInteractor
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountViewListener
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountViewStyle
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountViewViewModel
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel
import java.math.BigDecimal

/**
 * Loads a card from a wallet at the server's rate and fee; the amount, in the wallet's currency,
 * must lie within the rate's min and max.
 */
internal class LoadCardViewModel : CommonViewModel<LoadCardViewState>(), AmountViewListener {

    /**
     * Bound by the fragment to the amount view; chooseWallet and validate push currencies, scales,
     * rate and style into it.
     */
    val amountViewModel = AmountViewViewModel()

    private val kokardInteractor: KokardInteractor
    private val walletsInteractor: CommonWalletsInteractor

    private var cardId: String? = null
    private var amount = BigDecimal.ZERO

    init {
        val component = SyrotraLite.INSTANCE!!.component.fragmentComponent()
        kokardInteractor = component.kokardInteractor()
        walletsInteractor = component.walletsInteractor()
    }

    override fun initViewState() = LoadCardViewState()

    fun setup(cardId: String) {
        // Repeat calls, e.g. after the fragment's view is recreated, keep the state already
        // loaded.
        if (this.cardId != null) return
        this.cardId = cardId
        viewState.showProgress.value = true
        // Wallets are requested only after the card is set, so chooseWallet finds it; first throws
        // if no card has this id.
        kokardInteractor.getCards({ cards ->
            viewState.card.value = cards.first { it.id == cardId }
            walletsInteractor.getWallets({ wallets ->
                viewState.showProgress.value = false
                viewState.wallets.value = wallets
                // With no wallets nothing is chosen, so rate stays null and loading stays
                // disabled.
                wallets.firstOrNull()?.let { chooseWallet(it) }
            }, ::showError)
        }, ::showError)
    }

    fun chooseWallet(wallet: WalletResponse) {
        val card = viewState.card.value ?: return
        viewState.wallet.value = wallet
        amountViewModel.updateCurrencies(wallet.currency!!, card.currency!!)
        amountViewModel.updateScales(CurrencyUtil.scale(wallet.currency), CurrencyUtil.scale(card.currency))
        // Clearing the rate first makes validate disable loading until the new wallet's rate
        // arrives.
        viewState.rate.value = null
        validate()
        // A reply is dropped if another wallet was picked meanwhile, so a late rate cannot
        // overwrite the current one.
        kokardInteractor.getLoadRate(card.id!!, wallet.currency!!, { rate ->
            if (viewState.wallet.value != wallet) return@getLoadRate
            viewState.rate.value = rate
            amountViewModel.updateRate(rate.rate ?: BigDecimal.ZERO)
            // The amount typed for the wallet chosen before is converted at the new rate.
            if (amount.signum() > 0) amountViewModel.setExternalFromText(amount)
            validate()
        }, ::showError)
    }

    fun load() {
        val card = viewState.card.value ?: return
        val currency = viewState.wallet.value?.currency ?: return
        kokardInteractor.loadCard(card.id!!, currency, amount, { navigateBack() }, ::showError)
    }

    private fun validate() {
        val rate = viewState.rate.value
        val hasAmount = amount.signum() > 0
        // Example: min 10, max 500 and amount 600 give outside true, the error style and a
        // disabled button; amount 0 gives no error but still disables loading.
        val outside = rate != null && hasAmount && amount.isOutside(rate.min, rate.max)
        viewState.isMinMaxError.value = outside
        amountViewModel.setStyle(if (outside) AmountViewStyle.Error else AmountViewStyle.Normal)
        viewState.isLoadEnabled.value = rate != null && hasAmount && !outside
    }

    /**
     * The swap, focus and second-field callbacks do nothing; only the first field drives amount.
     */
    override fun onSwapClicked() {}

    override fun changeFocus(isOnLeft: Boolean) {}

    override fun updateAmountFrom(amountFrom: String) {
        amount = amountFrom.toBigDecimalSafe()
        validate()
    }

    override fun updateAmountTo(amountTo: String) {}
}
