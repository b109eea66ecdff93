/*
 * Shows the receive address for a currency chosen from a radio group. The presenter picks the
 * starting currency and loads addresses, and the fragment reports each new choice back to it.
 */
package com.syrotra.litesdk.screens.receive.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter
import com.syrotra.litesdk.screens.common.presentation.fragments.WithPresenterCommonFragment
import javax.inject.Inject

class ReceiveFragment : WithPresenterCommonFragment(), ReceiveContract.View {

    @Inject
    lateinit var presenter: ReceivePresenter

    override fun doInject() {
        fragmentComponent().inject(this)
    }

    override fun attachViewToPresenter() {
        presenter.attachView(this)
    }

    override fun getCommonPresenter(): ICommonPresenter<*> = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_receive, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun showCurrency(currency: String) {
        // Builds the buttons with the given currency checked. This runs once per view creation,
        // because a second call would add another set of buttons.
        requireView().findViewById<RadioGroup>(R.id.rgCurrency).showCurrencies(currency) {
            // The old address is cleared at once, so it never sits under the newly chosen currency
            // while the new address loads.
            requireView().findViewById<TextView>(R.id.tvAddress).text = ""
            presenter.onCurrencySelected(it)
        }
    }

    override fun showAddress(address: String) {
        requireView().findViewById<TextView>(R.id.tvAddress).text = address
    }
}
