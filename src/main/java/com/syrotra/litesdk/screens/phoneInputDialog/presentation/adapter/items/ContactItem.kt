/*
 * A contact row: isSyrotraUser is set when the server listed the number, and isCurrentUserContact
 * is set when the number equals the profile's own phone.
 */
package com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.items

import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem

class ContactItem(
    val nameText: String,
    val numberText: String,
    val hidedNumber: String,
    val avatar: String?,
    val isSyrotraUser: Boolean,
    val isCurrentUserContact: Boolean,
    val isShowDefaultAvatar: Boolean = false,
) : CommonViewHolderItem()
