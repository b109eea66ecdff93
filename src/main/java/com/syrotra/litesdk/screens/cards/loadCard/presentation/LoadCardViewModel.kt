package com.syrotra.litesdk.screens.cards.loadCard.presentation

import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.common.utils.CurrencyUtil
import com.syrotra.litesdk.common.utils.toBigDecimalSafe
import com.syrotra.litesdk.screens.cards.main.domain.interactors.KokardInteractor
import com.syrotra.litesdk.screens.common.data.api.dto.WalletResponse
import com.syrotra.litesdk.screens.common.domain.interactors.CommonWalletsInteractor
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountViewListener
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountViewStyle
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountViewViewModel
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel
import java.math.BigDecimal
import java.util.Date

/**
 * Loads a card from one of the user's wallets: the server's rate and fee for the wallet's
 * currency, and the amount (in that currency), which must lie within the rate's min and max.
 */
internal class LoadCardViewModel : CommonViewModel<LoadCardViewState>(), AmountViewListener {

    val amountViewModel = AmountViewViewModel()

    private val kokardInteractor: KokardInteractor
    private val walletsInteractor: CommonWalletsInteractor

    private var cardId: String? = null
    private var amount = BigDecimal.ZERO

    init {
        val component = SyrotraLite.INSTANCE!!.component.fragmentComponent()
        kokardInteractor = component.kokardInteractor()
        walletsInteractor = component.loadCardWalletsInteractor()
        amountViewModel.setSwapEnable(false)
    }

    override fun initViewState() = LoadCardViewState()

    /**
     * The card and the wallets are loaded once, for the card the screen was opened with.
     */
    fun setup(cardId: String) {
        if (this.cardId != null) return
        this.cardId = cardId
        viewState.showProgress.value = true
        kokardInteractor.getCards({ cards ->
            val card = cards.firstOrNull { it.id == cardId }
            if (card == null) {
                showError(IllegalStateException("no card $cardId"))
                return@getCards
            }
            viewState.card.value = card
            walletsInteractor.getWallets({ wallets ->
                viewState.showProgress.value = false
                viewState.wallets.value = wallets
                wallets.firstOrNull()?.let { chooseWallet(it) }
            }, ::showError)
        }, ::showError)
    }

    fun chooseWallet(wallet: WalletResponse) {
        val card = viewState.card.value ?: return
        viewState.wallet.value = wallet
        amountViewModel.updateCurrencies(wallet.currency!!, card.currency!!)
        amountViewModel.updateScales(scale(wallet.currency), scale(card.currency))
        viewState.rate.value = null
        viewState.rateProgress.value = true
        validate()
        kokardInteractor.getLoadRate(card.id!!, wallet.currency!!, { rate ->
            viewState.rateProgress.value = false
            viewState.rate.value = rate
            viewState.rateTime.value = Date()
            amountViewModel.updateRate(rate.rate ?: BigDecimal.ZERO)
            // The amount typed before the wallet changed is converted at the new rate.
            if (amount.signum() > 0) amountViewModel.setExternalFromText(amount)
            validate()
        }, {
            viewState.rateProgress.value = false
            showError(it)
        })
    }

    private fun scale(currency: String?) = if (CurrencyUtil.isFiat(currency)) 2 else 8

    fun load() {
        val card = viewState.card.value ?: return
        val currency = viewState.wallet.value?.currency ?: return
        viewState.loadProgress.value = true
        validate()
        kokardInteractor.loadCard(card.id!!, currency, amount, {
            viewState.loadProgress.value = false
            viewState.loadDone.value = true
            navigateBack()
        }, {
            viewState.loadProgress.value = false
            showError(it)
            validate()
        })
    }

    private fun validate() {
        val rate = viewState.rate.value
        val hasAmount = amount.signum() > 0
        val outside = rate != null && hasAmount &&
            (rate.min?.let { amount < it } == true || rate.max?.let { amount > it } == true)
        viewState.isMinMaxError.value = outside
        amountViewModel.setStyle(if (outside) AmountViewStyle.Error else AmountViewStyle.Normal)
        viewState.isLoadEnabled.value = rate != null && hasAmount && !outside && viewState.loadProgress.value != true
    }

    /** A card is loaded from a wallet only: there is nothing to swap. */
    override fun onSwapClicked() {}

    override fun changeFocus(isOnLeft: Boolean) = validate()

    override fun updateAmountFrom(amountFrom: String) {
        amount = amountFrom.replace(" ", "").replace(",", ".").toBigDecimalSafe()
        validate()
    }

    override fun updateAmountTo(amountTo: String) {}
}
