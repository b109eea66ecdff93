/*
 * Gives CommonAdapter one builder for each row type, so a list mixing DividerItem, ContactItem and
 * PhoneItem entries can be shown.
 */
package com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter

import com.syrotra.litesdk.common.ui.recyclerView.CommonAdapter
import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem
import com.syrotra.litesdk.common.ui.recyclerView.ViewHolderBuilder

class InputPhoneAdapter : CommonAdapter<CommonViewHolderItem>() {
    override var viewHolderBuilders: List<ViewHolderBuilder> = listOf(
        DividerViewHolder.getBuilder(),
        ContactViewHolder.getBuilder(),
        PhoneViewHolder.getBuilder()
    )
}
