/*
 * Order-address screen. It binds a WallettoOrderAddressViewModel scoped to this fragment and
 * mirrors the model's showProgress into the progress view. On a send click, it passes the four
 * typed fields to sendAddress.
 */
package com.syrotra.litesdk.screens.cards.orderCard.address.presentation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.common.utils.setVisible
import com.syrotra.litesdk.screens.common.domain.utils.observe
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonVMFragment

class WallettoOrderAddressFragment : CommonVMFragment<WallettoOrderAddressViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_walletto_order_address

    override fun setup() {
        bindViewModel(ViewModelProvider(this).get(WallettoOrderAddressViewModel::class.java))
        // requireView throws IllegalStateException if setup runs before the view exists, and each
        // findViewById!! throws NullPointerException if the layout lacks that id.
        val view = requireView()
        val progress = view.findViewById<View>(R.id.progress)!!
        observe(viewModel.viewState.showProgress) { progress.setVisible(it) }
        view.findViewById<TextView>(R.id.btnSend)!!.setOnSingleClickListener {
            hideKeyboard()
            // The fields are read at click time and passed by position as country, city, street
            // and postcode, matching the order of sendAddress; empty fields are sent as empty
            // strings.
            viewModel.sendAddress(
                view.findViewById<EditText>(R.id.etCountry)!!.text.toString(),
                view.findViewById<EditText>(R.id.etCity)!!.text.toString(),
                view.findViewById<EditText>(R.id.etStreet)!!.text.toString(),
                view.findViewById<EditText>(R.id.etPostcode)!!.text.toString(),
            )
        }
    }
}
