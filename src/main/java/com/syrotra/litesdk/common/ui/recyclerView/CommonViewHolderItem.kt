package com.syrotra.litesdk.common.ui.recyclerView

/**
 * A row of a CommonAdapter; its class chooses the view holder that shows it.
 */
open class CommonViewHolderItem
