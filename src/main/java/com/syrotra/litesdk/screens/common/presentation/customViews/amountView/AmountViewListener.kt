/*
 * Callbacks an amount view raises for swap taps, focus changes and edited amounts.
 */
package com.syrotra.litesdk.screens.common.presentation.customViews.amountView

internal interface AmountViewListener {
    fun onSwapClicked()

    fun changeFocus(isOnLeft: Boolean)

    fun updateAmountFrom(amountFrom: String)

    fun updateAmountTo(amountTo: String)
}
