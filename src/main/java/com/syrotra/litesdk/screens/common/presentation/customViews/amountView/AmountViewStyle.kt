/*
 * Amount view states; None is kept until a side gets focus.
 */
package com.syrotra.litesdk.screens.common.presentation.customViews.amountView

internal enum class AmountViewStyle {
    Normal,
    Error,
    None
}
