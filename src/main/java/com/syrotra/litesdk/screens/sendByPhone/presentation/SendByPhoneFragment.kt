/*
 * Lets the user pick a recipient phone, a currency and an amount, then opens the send confirmation
 * screen with them. Each change to the typed number goes to the presenter, and the rebuilt rows
 * come back through showPhones. Tapping a contact row copies its number into the field. Contacts
 * load once the contacts permission request answers, whatever the answer is.
 */
package com.syrotra.litesdk.screens.sendByPhone.presentation

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.phones.domain.LocalPhonesInteractor
import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolder
import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter
import com.syrotra.litesdk.screens.common.domain.dto.SimpleTextWatcher
import com.syrotra.litesdk.screens.common.presentation.fragments.WithPresenterCommonFragment
import com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.InputPhoneAdapter
import com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.items.ContactItem
import com.syrotra.litesdk.screens.receive.presentation.selectedCurrency
import com.syrotra.litesdk.screens.receive.presentation.showCurrencies
import com.syrotra.litesdk.screens.sendByWallet.sendConfirm.presentation.SendConfirmFragment
import javax.inject.Inject

class SendByPhoneFragment : WithPresenterCommonFragment(), SendByPhoneContract.View {

    @Inject
    lateinit var presenter: SendByPhonePresenter

    /**
     * Created with the fragment, so it outlives each view; showPhones replaces its rows.
     */
    private val adapter = InputPhoneAdapter()

    // Answered at once when already granted; without the permission the list has no contacts.
    private val contactsPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Granted or not, the presenter loads; the result value is ignored.
        presenter.onViewCreated()
    }

    override fun doInject() {
        fragmentComponent().inject(this)
    }

    override fun attachViewToPresenter() {
        presenter.attachView(this)
    }

    override fun getCommonPresenter(): ICommonPresenter<*> = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_send_by_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phone = view.findViewById<EditText>(R.id.etPhone)
        val currencies = view.findViewById<RadioGroup>(R.id.rgCurrency)
        currencies.showCurrencies()

        val list = view.findViewById<RecyclerView>(R.id.rvPhones)
        list.adapter = adapter
        // Each attached row gets a click listener, and the listener reads the row's item at click
        // time, so a recycled row acts on its current item.
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                child.setOnClickListener {
                    val item = (list.getChildViewHolder(child) as CommonViewHolder<*, *>).item
                    // Only contact rows fill the field; the typed-number row and the divider do
                    // nothing. Setting the text fires the watcher, which filters the list down to
                    // that number.
                    if (item is ContactItem) phone.setText(item.numberText)
                }
            }

            override fun onChildViewDetachedFromWindow(child: View) {}
        })

        phone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke rebuilds the list through the presenter.
                presenter.onPhoneChanged(s.toString())
            }
        })

        view.findViewById<View>(R.id.btnNext).setOnSingleClickListener {
            hideKeyboard()
            // The phone is passed normalized and the amount as the unparsed field text.
            navigationManager.navigateTo(
                R.id.sendConfirmFragment, bundleOf(
                    SendConfirmFragment.ARG_PHONE to LocalPhonesInteractor.normalize(phone.text.toString()),
                    SendConfirmFragment.ARG_CURRENCY to currencies.selectedCurrency,
                    SendConfirmFragment.ARG_AMOUNT to view.findViewById<EditText>(R.id.etAmount).text.toString(),
                )
            )
        }

        // The permission is requested on every view creation, and its callback then starts the
        // presenter's load.
        contactsPermission.launch(Manifest.permission.READ_CONTACTS)
    }

    override fun showPhones(items: List<CommonViewHolderItem>) {
        // Replaces all rows at once with the list the presenter has just built.
        adapter.update(items)
    }
}
