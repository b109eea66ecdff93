/*
 * The receive view shows a currency choice and the address for the chosen currency.
 */
package com.syrotra.litesdk.screens.receive.presentation

import com.syrotra.litesdk.screens.common.domain.dto.ICommonView

interface ReceiveContract {
    interface View : ICommonView {
        fun showCurrency(currency: String)

        fun showAddress(address: String)
    }
}
