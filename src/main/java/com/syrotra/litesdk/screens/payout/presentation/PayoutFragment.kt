/*
 * Collects currency, card number and amount for a card payout and hands them to PayoutPresenter.
 * On success it shows a message and closes the hosting activity.
 */
package com.syrotra.litesdk.screens.payout.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.common.utils.toBigDecimalSafe
import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter
import com.syrotra.litesdk.screens.common.presentation.fragments.WithPresenterCommonFragment
import com.syrotra.litesdk.screens.receive.presentation.selectedCurrency
import com.syrotra.litesdk.screens.receive.presentation.showCurrencies
import javax.inject.Inject

class PayoutFragment : WithPresenterCommonFragment(), PayoutContract.View {

    @Inject
    lateinit var presenter: PayoutPresenter

    override fun doInject() {
        fragmentComponent().inject(this)
    }

    override fun attachViewToPresenter() {
        presenter.attachView(this)
    }

    override fun getCommonPresenter(): ICommonPresenter<*> = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currencies = view.findViewById<RadioGroup>(R.id.rgCurrency)
        // Adds a button for every currency, with the default currency checked, so that
        // selectedCurrency has a value at click time.
        currencies.showCurrencies()
        view.findViewById<View>(R.id.btnPayout).setOnSingleClickListener {
            hideKeyboard()
            // The card number keeps digits only, so "4111 1111-1111" is sent as "411111111111".
            // All fields are read at click time, not as the user types.
            presenter.onPayoutClicked(
                currencies.selectedCurrency,
                view.findViewById<EditText>(R.id.etCardNumber).text.toString().filter { it.isDigit() },
                view.findViewById<EditText>(R.id.etAmount).text.toString().toBigDecimalSafe(),
            )
        }
    }

    override fun showPayoutSuccess() {
        showErrorGreen(R.string.payout_success)
        // Finishes the hosting activity, not just this screen; the call does nothing if the
        // fragment is already detached.
        activity?.finish()
    }
}
