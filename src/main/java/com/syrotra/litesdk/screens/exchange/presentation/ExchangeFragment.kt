/*
 * Screen for exchanging between two wallets. setup binds the layout to ExchangeViewModel, forwards
 * clicks to it, and mirrors each LiveData of its ExchangeViewState into views. The amount view is
 * bound to the view model's AmountViewViewModel, with the view model as its listener. A tap on a
 * wallet opens a chooser over the loaded wallets, and the pick goes to chooseFrom or chooseTo.
 */
package com.syrotra.litesdk.screens.exchange.presentation

import androidx.fragment.app.viewModels
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.common.utils.setVisible
import com.syrotra.litesdk.databinding.FragmentExchangeBinding
import com.syrotra.litesdk.screens.common.data.api.dto.WalletResponse
import com.syrotra.litesdk.screens.common.domain.dto.Price
import com.syrotra.litesdk.screens.common.domain.utils.observe
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonVMFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class ExchangeFragment : CommonVMFragment<ExchangeViewModel>() {

    private val exchangeViewModel by viewModels<ExchangeViewModel>()

    private lateinit var binding: FragmentExchangeBinding

    override fun getLayoutRes(): Int = R.layout.fragment_exchange

    override fun setup() {
        // setup runs from onViewCreated, so requireView returns the freshly inflated
        // fragment_exchange layout.
        binding = FragmentExchangeBinding.bind(requireView())
        // Stores the instance as the base viewModel and observes its common events (errors,
        // navigation) for this view.
        bindViewModel(exchangeViewModel)
        val viewState = exchangeViewModel.viewState

        binding.amountView.bind(viewLifecycleOwner, exchangeViewModel.amountViewModel, exchangeViewModel)
        binding.ivBack.setOnSingleClickListener { navigateBack() }
        binding.walletFrom.setOnSingleClickListener { chooseWallet(exchangeViewModel::chooseFrom) }
        binding.walletTo.setOnSingleClickListener { chooseWallet(exchangeViewModel::chooseTo) }
        binding.btnExchange.setOnSingleClickListener {
            // The keyboard is hidden before the request. exchange itself returns without effect
            // when either wallet is missing.
            hideKeyboard()
            exchangeViewModel.exchange()
        }

        // Skeleton and content take turns: while wallets load, only the skeleton is visible.
        observe(viewState.showProgress) {
            binding.skeleton.root.setVisible(it)
            binding.scrollViewMain.setVisible(!it)
        }
        observe(viewState.wallets) { wallets ->
            binding.tvCoinsCount.text = getString(R.string.exchange_coins_count, wallets.size)
            // Pairs are ordered, so n wallets give n*(n-1): 4 wallets give 12, and 0 or 1 wallet
            // gives 0.
            binding.tvPairsCount.text = getString(R.string.exchange_pairs_count, wallets.size * (wallets.size - 1))
        }
        // walletFrom has no initial value, so this runs only once a pair is chosen.
        observe(viewState.walletFrom) { binding.walletFrom.setWallet(it.currency.orEmpty(), it.balance) }
        observe(viewState.walletTo) { binding.walletTo.setWallet(it.currency.orEmpty(), it.balance) }
        observe(viewState.rateProgress) { binding.rateProgress.setVisible(it) }
        // A null rate, cleared while a new pair's rate loads, hides the extra info block and stops
        // here.
        observe(viewState.rate) { rate ->
            binding.llAddInfo.setVisible(rate != null)
            if (rate == null) return@observe
            binding.exchangeRate.text = getString(
                R.string.exchange_rate_value,
                rate.sourceCurrency,
                Price(rate.rate, rate.targetCurrency).formattedPrice()
            )
            // The time is when the rate reached this observer, formatted in the device locale. A
            // recreated view gets the rate again and shows the new time.
            binding.time.text = getString(R.string.exchange_rate_time, SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()))
            binding.minMaxView.setMinMax(rate.min, rate.max, rate.sourceCurrency)
            binding.ttMinMaxError.text = getString(
                R.string.exchange_min_max_error,
                Price(rate.min, rate.sourceCurrency).formattedPrice(),
                Price(rate.max, rate.sourceCurrency).formattedPrice()
            )
        }
        observe(viewState.isMinMaxError) { binding.llMinMaxError.setVisible(it) }
        observe(viewState.isExchangeEnabled) { binding.btnExchange.isEnabled = it }
        observe(viewState.exchangeProgress) { binding.rateProgressLoading.setVisible(it) }
        // Cleared before the message, so the success text shows once and not again when a new view
        // observes the state.
        observe(viewState.exchangeDone) { done ->
            if (done) {
                viewState.exchangeDone.value = false
                showErrorGreen(R.string.exchange_done)
            }
        }
    }

    /**
     * The chooser gets the wallets loaded so far, which is an empty list until the first answer.
     */
    private fun chooseWallet(onChosen: (WalletResponse) -> Unit) =
        chooseWallet(exchangeViewModel.viewState.wallets.value.orEmpty(), R.string.exchange_choose_wallet, onChosen)
}
