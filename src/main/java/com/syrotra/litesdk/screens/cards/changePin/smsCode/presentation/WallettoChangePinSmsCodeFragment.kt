/*
 * First step of the change-PIN flow: it collects the SMS code and hands it to the activity-shared
 * view model, which then navigates to the set-PIN step.
 */
package com.syrotra.litesdk.screens.cards.changePin.smsCode.presentation

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.screens.cards.changePin.presentation.WallettoCardChangePinViewModel
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonVMFragment

class WallettoChangePinSmsCodeFragment : CommonVMFragment<WallettoCardChangePinViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_walletto_change_pin_sms_code

    override fun setup() {
        // Taking the model from requireActivity gives the instance CardsFragment started, so the
        // cardId set by start is kept.
        bindViewModel(ViewModelProvider(requireActivity()).get(WallettoCardChangePinViewModel::class.java))
        val etSmsCode = requireView().findViewById<EditText>(R.id.etSmsCode)
        requireView().findViewById<View>(R.id.btnContinue).setOnSingleClickListener {
            val code = etSmsCode.text.toString().trim()
            // A blank field is ignored; the trimmed code is passed on without a length check.
            if (code.isNotEmpty()) viewModel.onSmsCodeEntered(code)
        }
        showKeyboard(etSmsCode)
    }
}
