/*
 * The send-by-phone view shows one list of rows: the typed number, a divider and the contacts.
 */
package com.syrotra.litesdk.screens.sendByPhone.presentation

import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem
import com.syrotra.litesdk.screens.common.domain.dto.ICommonView

interface SendByPhoneContract {
    interface View : ICommonView {
        fun showPhones(items: List<CommonViewHolderItem>)
    }
}
