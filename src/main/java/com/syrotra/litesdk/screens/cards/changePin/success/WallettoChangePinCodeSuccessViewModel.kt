/*
 * View model of the PIN-changed screen; it adds no state or actions beyond CommonViewModel and
 * CommonViewState.
 */
package com.syrotra.litesdk.screens.cards.changePin.success

import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

class WallettoChangePinCodeSuccessViewModel : CommonViewModel<CommonViewState>() {
    override fun initViewState() = CommonViewState()
}
