/*
 * Confirmation step of a send. It reads the recipient, currency and amount from its arguments and
 * hands them to the injected SendConfirmPresenter. The presenter answers through showSend, which
 * fills the two text views, and through showSendSuccess after the interactor reports success. The
 * base fragment drives doInject, attachViewToPresenter and getCommonPresenter, so the presenter
 * must be injected before onViewCreated uses it.
 */
package com.syrotra.litesdk.screens.sendByWallet.sendConfirm.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.common.utils.toBigDecimalSafe
import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter
import com.syrotra.litesdk.screens.common.presentation.fragments.WithPresenterCommonFragment
import javax.inject.Inject

class SendConfirmFragment : WithPresenterCommonFragment(), SendConfirmContract.View {

    @Inject
    lateinit var presenter: SendConfirmPresenter

    override fun doInject() {
        fragmentComponent().inject(this)
    }

    override fun attachViewToPresenter() {
        presenter.attachView(this)
    }

    override fun getCommonPresenter(): ICommonPresenter<*> = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_send_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without a
        // bundle.
        val args = requireArguments()
        // Address and phone stay nullable because the presenter picks its send path by whether
        // phone is null; a missing currency becomes an empty string, and the amount text is
        // converted with toBigDecimalSafe.
        presenter.onViewCreated(
            args.getString(ARG_ADDRESS),
            args.getString(ARG_PHONE),
            args.getString(ARG_CURRENCY).orEmpty(),
            args.getString(ARG_AMOUNT).toBigDecimalSafe(),
        )
        view.findViewById<View>(R.id.btnConfirm).setOnSingleClickListener { presenter.onConfirmClicked() }
    }

    override fun showSend(recipient: String, amount: String) {
        requireView().findViewById<TextView>(R.id.tvRecipient).text = recipient
        requireView().findViewById<TextView>(R.id.tvAmount).text = amount
    }

    override fun showSendSuccess() {
        showErrorGreen(R.string.send_success)
        // Finishing the host activity closes every screen in it, not just this fragment.
        activity?.finish()
    }

    /**
     * Keys shared with the screens that open this one; SendByWalletFragment never puts ARG_PHONE.
     */
    companion object {
        const val ARG_ADDRESS = "address"
        const val ARG_PHONE = "phone"
        const val ARG_CURRENCY = "currency"
        const val ARG_AMOUNT = "amount"
    }
}
