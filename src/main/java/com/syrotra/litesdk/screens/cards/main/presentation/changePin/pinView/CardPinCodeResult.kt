/*
 * CardPinCodeView.updatePinCodeResult paints the PIN text with colorRes; PIN_SUCCESS paints it
 * green.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.changePin.pinView

import androidx.annotation.ColorRes
import com.syrotra.litesdk.R

enum class CardPinCodeResult(@ColorRes val colorRes: Int) {
    PIN_SUCCESS(R.color.green)
}
