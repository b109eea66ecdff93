/*
 * A row with no data that separates the typed-number row from the contacts.
 */
package com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.items

import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem

class DividerItem : CommonViewHolderItem()
