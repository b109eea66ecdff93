/*
 * LiveData for the set-PIN step: the current PIN text, and a flag that turns true once the server
 * has accepted the PIN.
 */
package com.syrotra.litesdk.screens.cards.changePin.setPin.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

class WallettoSetPinCodeViewState : CommonViewState() {
    val pinCode = MutableLiveData("")
    val onPinSetFinished = MutableLiveData(false)
}
