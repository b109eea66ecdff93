/*
 * Screen for sending to a wallet address. When the view is created it fills the currency radio
 * group through showCurrencies. Its Next button hides the keyboard and navigates to
 * sendConfirmFragment with the address, the selected currency and the amount, keyed by
 * SendConfirmFragment's ARG constants. The confirm screen parses the amount and does the send; no
 * phone is put in the bundle, so there ARG_PHONE reads as null and the wallet path is taken.
 */
package com.syrotra.litesdk.screens.sendByWallet.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonFragment
import com.syrotra.litesdk.screens.receive.presentation.selectedCurrency
import com.syrotra.litesdk.screens.receive.presentation.showCurrencies
import com.syrotra.litesdk.screens.sendByWallet.sendConfirm.presentation.SendConfirmFragment

class SendByWalletFragment : CommonFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_send_by_wallet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currencies = view.findViewById<RadioGroup>(R.id.rgCurrency)
        currencies.showCurrencies()
        view.findViewById<View>(R.id.btnNext).setOnSingleClickListener {
            hideKeyboard()
            // The fields are read when Next is clicked, not when the view is built, so the bundle
            // holds what was typed by then; only the address is trimmed, and the amount goes as
            // raw text.
            navigationManager.navigateTo(
                R.id.sendConfirmFragment, bundleOf(
                    SendConfirmFragment.ARG_ADDRESS to view.findViewById<EditText>(R.id.etAddress).text.toString().trim(),
                    SendConfirmFragment.ARG_CURRENCY to currencies.selectedCurrency,
                    SendConfirmFragment.ARG_AMOUNT to view.findViewById<EditText>(R.id.etAmount).text.toString(),
                )
            )
        }
    }
}
