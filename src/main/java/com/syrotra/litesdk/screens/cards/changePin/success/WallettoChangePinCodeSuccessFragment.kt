/*
 * Final screen of the change-PIN flow. It binds its own WallettoChangePinCodeSuccessViewModel and
 * also observes the activity-scoped WallettoCardChangePinViewModel. The ATM button hands off to
 * Google Maps to navigate to a nearby ATM. The continue button and the back handling are both
 * delegated to the parent flow view model.
 */
package com.syrotra.litesdk.screens.cards.changePin.success

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.screens.cards.changePin.presentation.WallettoCardChangePinViewModel
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonVMFragment

class WallettoChangePinCodeSuccessFragment :
    CommonVMFragment<WallettoChangePinCodeSuccessViewModel>() {

    /**
     * Shared by activityViewModels with the earlier change-PIN screens of the same activity.
     */
    private val wallettoCardChangePinViewModel: WallettoCardChangePinViewModel by activityViewModels()

    override fun getLayoutRes(): Int = R.layout.fragment_walletto_update_pin_code_success

    /**
     * Same rule as the PIN entry screen: when the parent disallows back, the press goes to the
     * parent's onBackPressed and is reported as handled.
     */
    override fun isBackPressedIntercept(): Boolean {
        val canBackPressed: Boolean = wallettoCardChangePinViewModel.viewState.canBackPressed
        if (!canBackPressed) {
            wallettoCardChangePinViewModel.onBackPressed()
        }
        return !canBackPressed
    }

    override fun setup() {
        bindViewModel(
            ViewModelProvider(this).get(WallettoChangePinCodeSuccessViewModel::class.java)
        )
        observeViewModel(wallettoCardChangePinViewModel)
        requireView().findViewById<TextView>(R.id.btnShowAtm)!!.setOnClickListener {
            val gmmIntentUri = Uri.parse("google.navigation:q=ATM")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Restricting the intent to the Maps package makes only that app receive the
            // navigation query.
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
        requireView().findViewById<TextView>(R.id.btnContinue)!!.setOnSingleClickListener {
            // Leaving this screen is left to the parent flow's goNext.
            wallettoCardChangePinViewModel.goNext()
        }
    }
}
