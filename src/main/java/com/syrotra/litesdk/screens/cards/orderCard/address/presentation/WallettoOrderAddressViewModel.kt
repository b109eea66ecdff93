/*
 * Sends the card order address. It shows progress, wraps the four strings in an AddressRequest and
 * calls the interactor. On success it hides progress and navigates back; on error it passes the
 * Throwable to showError.
 */
package com.syrotra.litesdk.screens.cards.orderCard.address.presentation

import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.common.data.api.dto.AddressRequest
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

class WallettoOrderAddressViewModel : CommonViewModel<CommonViewState>() {

    /**
     * Throws NullPointerException at construction if SyrotraLite.INSTANCE is still null.
     */
    private val interactor = SyrotraLite.INSTANCE!!.component.fragmentComponent().wallettoOrderAddressInteractor()

    override fun initViewState() = CommonViewState()

    fun sendAddress(country: String, city: String, street: String, postcode: String) {
        viewState.showProgress.value = true
        interactor.sendAddress(AddressRequest(country, city, street, postcode), {
            viewState.showProgress.value = false
            navigateBack()
        }, ::showError)
    }
}
