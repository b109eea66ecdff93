/*
 * Screen for topping up a card from a wallet. It wires the back button, the wallet picker and the
 * load button to LoadCardViewModel and mirrors that model's LiveData into the views. Amount entry
 * is handled by the amount view bound to the model's amountViewModel. setup on the view model is
 * called last, after every observer is registered.
 */
package com.syrotra.litesdk.screens.cards.loadCard.presentation

import androidx.fragment.app.viewModels
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.common.utils.setVisible
import com.syrotra.litesdk.databinding.FragmentLoadCardBinding
import com.syrotra.litesdk.screens.common.domain.dto.Price
import com.syrotra.litesdk.screens.common.domain.utils.observe
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonVMFragment

internal class LoadCardFragment : CommonVMFragment<LoadCardViewModel>() {

    companion object {
        const val ARG_CARD_ID = "ARG_CARD_ID"
    }

    /**
     * Scoped to this fragment, so the state outlives a recreated view; the model's setup ignores
     * repeat calls.
     */
    private val loadCardViewModel by viewModels<LoadCardViewModel>()

    private lateinit var binding: FragmentLoadCardBinding

    override fun getLayoutRes(): Int = R.layout.fragment_load_card

    override fun setup() {
        binding = FragmentLoadCardBinding.bind(requireView())
        bindViewModel(loadCardViewModel)
        val viewState = loadCardViewModel.viewState

        binding.amountView.bind(viewLifecycleOwner, loadCardViewModel.amountViewModel, loadCardViewModel)
        binding.ivBack.setOnSingleClickListener { navigateBack() }
        binding.selectedWalletView.setOnSingleClickListener {
            // The picker offers the wallets loaded in setup, or an empty list if none have arrived
            // yet, and the pick goes to chooseWallet.
            chooseWallet(viewState.wallets.value.orEmpty(), null, loadCardViewModel::chooseWallet)
        }
        binding.btnLoadCard.setOnSingleClickListener {
            hideKeyboard()
            loadCardViewModel.load()
        }

        // While loading, the skeleton replaces the whole scroll content.
        observe(viewState.showProgress) {
            binding.skeleton.root.setVisible(it)
            binding.scrollViewMain.setVisible(!it)
        }
        observe(viewState.card) { card ->
            binding.cardView.setCardNumber(card.cardNumber)
            binding.cardBalance.text = Price(card.balance, card.currency).formattedPrice()
        }
        observe(viewState.wallets) { binding.tvCoinsCount.text = getString(R.string.load_card_coins_count, it.size) }
        observe(viewState.wallet) { binding.selectedWalletView.setWallet(it.currency.orEmpty(), it.balance) }
        // A null rate, set while a new wallet's rate is fetched, leaves the old rate, fee and
        // limits on screen.
        observe(viewState.rate) { rate ->
            if (rate == null) return@observe
            val currency = viewState.wallet.value?.currency
            val cardCurrency = viewState.card.value?.currency
            binding.exchangeRate.text =
                getString(R.string.load_card_rate_value, currency, Price(rate.rate, cardCurrency).formattedPrice())
            binding.fee.text = Price(rate.fee, cardCurrency).formattedPrice()
            binding.llMinMax.setMinMax(rate.min, rate.max, currency)
        }
        observe(viewState.isMinMaxError) { binding.llMinMax.setError(it) }
        observe(viewState.isLoadEnabled) { binding.btnLoadCard.isEnabled = it }

        // The card id argument is required; a missing one throws here.
        loadCardViewModel.setup(requireArguments().getString(ARG_CARD_ID)!!)
    }
}
