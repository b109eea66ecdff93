package com.syrotra.litesdk.screens.cards.main.presentation.changePin.pinView

import androidx.annotation.ColorRes
import com.syrotra.litesdk.R

/**
 * How a typed PIN turned out; the field shows it in the result's colour.
 */
enum class CardPinCodeResult(@ColorRes val colorRes: Int) {
    PIN_SUCCESS(R.color.green)
}
