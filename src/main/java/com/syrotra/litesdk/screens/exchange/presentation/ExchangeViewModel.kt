/*
 * Holds the exchange screen's state. On creation it takes interactors from the SDK component,
 * loads wallets, picks a from/to pair and fetches that pair's rate. The amount view reports typed
 * amounts through the AmountViewListener methods. After each change, validate recomputes the
 * min/max error, the amount view's style and whether exchange is enabled. A finished exchange
 * clears the amount texts and reloads wallets, which keeps the pair.
 */
package com.syrotra.litesdk.screens.exchange.presentation

import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.common.utils.CurrencyUtil
import com.syrotra.litesdk.common.utils.isOutside
import com.syrotra.litesdk.common.utils.toBigDecimalSafe
import com.syrotra.litesdk.screens.common.data.api.dto.WalletResponse
import com.syrotra.litesdk.screens.common.domain.interactors.CommonWalletsInteractor
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountViewListener
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountViewStyle
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountViewViewModel
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel
import com.syrotra.litesdk.screens.exchange.domain.ExchangeInteractor
import java.math.BigDecimal

internal class ExchangeViewModel : CommonViewModel<ExchangeViewState>(), AmountViewListener {

    val amountViewModel = AmountViewViewModel()

    private val walletsInteractor: CommonWalletsInteractor
    private val exchangeInteractor: ExchangeInteractor

    /**
     * The last amounts the amount view reported, in the from and to currencies.
     */
    private var amountFrom = BigDecimal.ZERO
    private var amountTo = BigDecimal.ZERO

    init {
        // SyrotraLite.INSTANCE must be set before this view model is built; the !! throws
        // otherwise.
        val component = SyrotraLite.INSTANCE!!.component.fragmentComponent()
        walletsInteractor = component.walletsInteractor()
        exchangeInteractor = component.exchangeInteractor()
        // Progress stays on until the first wallets answer; showError also turns it off on
        // failure.
        viewState.showProgress.value = true
        loadWallets()
    }

    override fun initViewState() = ExchangeViewState()

    // A reload keeps the chosen pair.
    private fun loadWallets() {
        walletsInteractor.getWallets({ wallets ->
            viewState.showProgress.value = false
            viewState.wallets.value = wallets
            // From keeps the previous from currency if it is still listed, else it takes the first
            // wallet. E.g. with previous USD→EUR and wallets [EUR, USD], from is USD.
            val from = wallets.firstOrNull { it.currency == viewState.walletFrom.value?.currency } ?: wallets.getOrNull(0)
            // To keeps the previous to currency unless it equals from, else it takes the first
            // other currency (EUR in the example). With one wallet, to is null and no pair is
            // selected.
            val to = wallets.firstOrNull { it.currency == viewState.walletTo.value?.currency && it.currency != from?.currency }
                ?: wallets.firstOrNull { it.currency != from?.currency }
            if (from != null && to != null) selectPair(from, to)
        }, ::showError)
    }

    fun chooseFrom(wallet: WalletResponse) {
        // Ignored until a pair exists. Picking the current to currency as from swaps the pair
        // instead.
        val to = viewState.walletTo.value ?: return
        if (wallet.currency == to.currency) onSwapClicked() else selectPair(wallet, to)
    }

    fun chooseTo(wallet: WalletResponse) {
        val from = viewState.walletFrom.value ?: return
        if (wallet.currency == from.currency) onSwapClicked() else selectPair(from, wallet)
    }

    private fun selectPair(from: WalletResponse, to: WalletResponse) {
        viewState.walletFrom.value = from
        viewState.walletTo.value = to
        amountViewModel.updateCurrencies(from.currency!!, to.currency!!)
        amountViewModel.updateScales(CurrencyUtil.scale(from.currency), CurrencyUtil.scale(to.currency))
        // Swap stays off until the new pair's rate arrives.
        amountViewModel.setSwapEnable(false)
        loadRate(from.currency!!, to.currency!!)
    }

    private fun loadRate(from: String, to: String) {
        // The old rate is cleared first, so validate disables exchange while the new rate loads.
        viewState.rate.value = null
        viewState.rateProgress.value = true
        validate()
        walletsInteractor.getRate(from, to, { rate ->
            // The answer for a pair chosen before is dropped.
            if (viewState.walletFrom.value?.currency != from || viewState.walletTo.value?.currency != to) return@getRate
            viewState.rateProgress.value = false
            viewState.rate.value = rate
            // A missing rate value is passed on as zero.
            amountViewModel.updateRate(rate.rate ?: BigDecimal.ZERO)
            amountViewModel.setSwapEnable(true)
            // The amount typed before the pair changed is converted at the new rate.
            if (amountFrom.signum() > 0) amountViewModel.setExternalFromText(amountFrom)
            // Revalidated against the new rate's min and max.
            validate()
        }, {
            // On failure the rate stays null, so exchange stays disabled.
            viewState.rateProgress.value = false
            showError(it)
        })
    }

    fun exchange() {
        val from = viewState.walletFrom.value?.currency ?: return
        val to = viewState.walletTo.value?.currency ?: return
        // Progress is set before validate, so the button is disabled while the request runs and a
        // second tap is blocked.
        viewState.exchangeProgress.value = true
        validate()
        // amountFrom is sent as last reported, in the from currency.
        exchangeInteractor.exchange(from, to, amountFrom, {
            viewState.exchangeProgress.value = false
            viewState.exchangeDone.value = true
            // Clears both amount texts; amountFrom itself is not reset here.
            amountViewModel.viewState.externalTextFrom.value = ""
            amountViewModel.viewState.externalTextTo.value = ""
            loadWallets()
        }, {
            viewState.exchangeProgress.value = false
            showError(it)
            // Revalidated so that exchange can be enabled again after the failure.
            validate()
        })
    }

    private fun validate() {
        val rate = viewState.rate.value
        val hasAmount = amountFrom.signum() > 0
        // There is no min/max error without a rate or with an amount of zero or less. E.g. amount
        // 0 with a loaded rate gives Normal style and exchange disabled.
        val outside = rate != null && hasAmount && amountFrom.isOutside(rate.min, rate.max)
        viewState.isMinMaxError.value = outside
        amountViewModel.setStyle(if (outside) AmountViewStyle.Error else AmountViewStyle.Normal)
        // Enabled only with a rate, a positive amount without min/max error and no exchange in
        // flight.
        viewState.isExchangeEnabled.value = rate != null && hasAmount && !outside && viewState.exchangeProgress.value != true
    }

    override fun onSwapClicked() {
        val from = viewState.walletFrom.value ?: return
        val to = viewState.walletTo.value ?: return
        // The to amount becomes the from amount, so loadRate puts it in the from field once the
        // swapped rate arrives. E.g. 100 USD → 92 EUR becomes 92 EUR → USD.
        amountFrom = amountTo
        selectPair(to, from)
    }

    /**
     * A focus change only revalidates.
     */
    override fun changeFocus(isOnLeft: Boolean) = validate()

    override fun updateAmountFrom(amountFrom: String) {
        this.amountFrom = amountFrom.toBigDecimalSafe()
        validate()
    }

    override fun updateAmountTo(amountTo: String) {
        // Kept only for a swap; it does not trigger validation.
        this.amountTo = amountTo.toBigDecimalSafe()
    }
}
