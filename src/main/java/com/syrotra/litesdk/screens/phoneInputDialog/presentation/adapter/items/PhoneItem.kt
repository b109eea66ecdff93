/*
 * The row for the number being typed, shown above the divider and carrying no user flags.
 */
package com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.items

import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem

class PhoneItem(
    val nameText: String,
    val numberText: String,
    val hidedNumber: String,
    val avatar: String?,
    val isShowDefaultAvatar: Boolean,
) : CommonViewHolderItem()
