package com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.items

import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem

/**
 * The typed phone: the phone over the name of the contact that has it, if any; the phone is
 * hidedNumber, so the initial comes from that name.
 */
class PhoneItem(
    val nameText: String,
    val numberText: String,
    val hidedNumber: String,
    val avatar: String?,
    val isShowDefaultAvatar: Boolean,
) : CommonViewHolderItem()
