/*
 * Screen where the user types a new card PIN, working with two view models: a fragment-scoped
 * WallettoSetPinCodeViewModel that holds the typed code, and an activity-scoped
 * WallettoCardChangePinViewModel that drives the whole change-PIN flow. In setup, the parent is
 * fetched first, then the child is bound and its LiveData is observed. After that the field's
 * listeners are wired, and finally the child is started with the SMS code and card id kept in the
 * parent's state. Text flows from the field into the child's onCodeUpdated and back through
 * pinCode. When onPinSetFinished emits true, the parent's goNext is called.
 */
package com.syrotra.litesdk.screens.cards.changePin.setPin.presentation

import android.text.Editable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.cards.changePin.presentation.WallettoCardChangePinViewModel
import com.syrotra.litesdk.screens.common.domain.dto.SimpleTextWatcher
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonVMFragment

class WallettoSetPinCodeFragment :
    CommonVMFragment<WallettoSetPinCodeViewModel>() {

    lateinit var wallettoCardChangePinViewModel: WallettoCardChangePinViewModel

    override fun getLayoutRes(): Int = R.layout.fragment_walletto_set_pin_code

    override fun getContainerView(): View? = requireView().findViewById<LinearLayout>(R.id.llContent)

    /**
     * The parent's canBackPressed flag decides the result. When it is false, the press goes to the
     * parent's onBackPressed and true is returned, so the press counts as handled. When it is
     * true, false is returned and normal back handling runs.
     */
    override fun isBackPressedIntercept(): Boolean {
        val canBackPressed: Boolean = wallettoCardChangePinViewModel.viewState.canBackPressed
        if (!canBackPressed) {
            wallettoCardChangePinViewModel.onBackPressed()
        }
        return !canBackPressed
    }

    override fun setup() {
        activity?.run {
            // Scoped to the activity, so this is the same instance the other change-PIN screens of
            // that activity use.
            wallettoCardChangePinViewModel =
                ViewModelProvider(this).get(WallettoCardChangePinViewModel::class.java)
        }
        observeViewModel(wallettoCardChangePinViewModel)
        bindViewModel(
            ViewModelProvider(this).get(WallettoSetPinCodeViewModel::class.java)
        )

        // Read after the parent is set, so the smsCode and cardId passed to setup at the end come
        // from the flow's shared state.
        val stateParent = wallettoCardChangePinViewModel.viewState
        viewModel.viewState.run {
            pinCode.observe(viewLifecycleOwner, Observer { code ->
                val pinCodeField = requireView().findViewById<AppCompatEditText>(R.id.etPinCode)
                // setText fires the TextWatcher below, which calls onCodeUpdated again; skipping
                // equal text stops that echo from looping.
                if (pinCodeField != null && pinCodeField.text?.toString() != code) {
                    pinCodeField.setText(code)
                    // Keeps the caret at the end: for "123" the selection becomes 3.
                    pinCodeField.setSelection(pinCodeField.text?.length ?: 0)
                }
            })
            // Only a true value moves the flow on; false is ignored.
            onPinSetFinished.observe(viewLifecycleOwner, Observer { pinSet ->
                if (pinSet) wallettoCardChangePinViewModel.goNext()
            })
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivBack)!!.setOnClickListener {
            // Passing false keeps bottom_menu_card itself on the stack and removes only the
            // screens above it.
            findNavController().popBackStack(R.id.bottom_menu_card, false)
        }
        requireView().findViewById<AppCompatEditText>(R.id.etPinCode)!!.addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    // Every edit, including one made by setText, sends the field's full current
                    // text to the child view model.
                    viewModel.onCodeUpdated(requireView().findViewById<AppCompatEditText>(R.id.etPinCode)?.text?.toString())
                }
            })
        // Focus and click both put the caret back at the end, so digits are always added after the
        // existing ones.
        requireView().findViewById<AppCompatEditText>(R.id.etPinCode)!!
            .setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val pinCodeField = requireView().findViewById<AppCompatEditText>(R.id.etPinCode)
                    pinCodeField?.setSelection(pinCodeField.text?.length ?: 0)
                }
            }
        requireView().findViewById<AppCompatEditText>(R.id.etPinCode)!!.setOnClickListener {
            requireView().findViewById<AppCompatEditText>(R.id.etPinCode)
                ?.setSelection(requireView().findViewById<AppCompatEditText>(R.id.etPinCode)?.text?.length ?: 0)
        }
        // Returning true consumes every IME action, so the keyboard's action key does nothing
        // here.
        requireView().findViewById<AppCompatEditText>(R.id.etPinCode)!!
            .setOnEditorActionListener { _, _, _ -> true }
        // The 300 ms delay gives the field time to attach and take focus before the keyboard is
        // requested; a view left by then is skipped.
        requireView().findViewById<AppCompatEditText>(R.id.etPinCode)!!
            .postDelayed({
                // Looks the field up again through view, which may be null by the time the delay
                // runs.
                showKeyboard(view?.findViewById<AppCompatEditText>(R.id.etPinCode))
            }, 300L)
        // Called last, after the observers and listeners above are in place.
        viewModel.setup(stateParent.smsCode, stateParent.cardId)
    }
}
