/*
 * Keeps two linked amount fields in step through one exchange rate: the from amount times the rate
 * gives the to amount, and the to amount divided by the rate gives the from amount. Text typed
 * into either side is stored in textFrom or textTo, and only the focused side recomputes the other
 * side's external text. setExternalFromText and setExternalToText fill both sides at once. Scales
 * and rate are set through updateScales and updateRate and read at conversion time.
 */
package com.syrotra.litesdk.screens.common.presentation.customViews.amountView

import com.syrotra.litesdk.common.utils.divideSafe
import com.syrotra.litesdk.common.utils.toBigDecimalSafe
import com.syrotra.litesdk.screens.common.domain.dto.Price
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

import java.math.BigDecimal
import java.math.RoundingMode

internal class AmountViewViewModel : CommonViewModel<AmountViewViewState>() {
    override fun initViewState(): AmountViewViewState = AmountViewViewState()

    fun updateCurrencies(currencyFrom: String, currencyTo: String) {
        with(viewState) {
            this.currencyFrom.value = currencyFrom
            this.currencyTo.value = currencyTo
        }
    }

    fun updateScales(scaleFrom: Int, scaleTo: Int) {
        with(viewState) {
            this.scaleTo.value = scaleTo
            this.scaleFrom.value = scaleFrom
        }
    }

    /**
     * Picking a side also lifts the style out of None, so later Normal or Error styles can take
     * effect.
     */
    fun selectWay(isOnLeft: Boolean) {
        with(viewState) {
            this.focusOnLeft.value = isOnLeft
            if (this.style.value == AmountViewStyle.None) this.style.value = AmountViewStyle.Normal
        }
    }

    /**
     * The to text is derived from the formatted, already scaled from string rather than the raw
     * sum, so both sides agree on the rounded value.
     */
    fun setExternalFromText(sum: BigDecimal) {
        val textPrice =
            Price(sum, scale = viewState.scaleFrom.value!!).formattedPrice()
        viewState.externalTextFrom.value = textPrice
        viewState.externalTextTo.value = calculateToText(textPrice)
    }

    fun setExternalToText(sum: BigDecimal) {
        val textPrice =
            Price(sum, scale = viewState.scaleTo.value!!).formattedPrice()
        viewState.externalTextTo.value = textPrice
        viewState.externalTextFrom.value = calculateFromText(textPrice)
    }

    fun setFromText(text: String) {
        with(viewState) {
            textFrom.value = text
            // Only the focused side drives the other, so text written into the unfocused field
            // does not trigger a recomputation back; empty text leaves the opposite field
            // unchanged.
            if (focusOnLeft.value == true && text.isNotEmpty()) {
                externalTextTo.value = calculateToText(text)
            }
        }
    }

    fun setToText(text: String) {
        with(viewState) {
            textTo.value = text
            // Mirror of setFromText: only the focused right side recomputes the from text.
            if (focusOnLeft.value == false && text.isNotEmpty()) {
                externalTextFrom.value = calculateFromText(text)
            }
        }
    }

    fun setSwapEnable(isEnable: Boolean) {
        viewState.isSwapEnable.value = isEnable
    }

    fun updateRate(rate: BigDecimal) {
        viewState.rate.value = rate
    }

    fun setStyle(amountViewStyle: AmountViewStyle) {
        with(viewState) {
            // Style changes only when it differs; while no side has been picked (focusOnLeft still
            // null), any requested style becomes None.
            if (style.value != amountViewStyle) {
                if (focusOnLeft.value != null) {
                    style.value = amountViewStyle
                } else {
                    style.value = AmountViewStyle.None
                }
            }
        }
    }

    private fun calculateFromText(amountTo: String): String {
        with(viewState) {
            // Spaces and commas are normalised before parsing, so "1 000,5" is parsed as 1000.5.
            val amountToTrim = amountTo.replace(" ", "").replace(",", ".")
            val amountToBigDecimal = amountToTrim.toBigDecimalSafe()
            // The rate starts at zero in the view state, and rounding to the from scale happens
            // inside divideSafe.
            val amountFrom: BigDecimal = amountToBigDecimal.divideSafe(rate.value!!, scaleFrom.value!!)
            return Price(amountFrom, scale = scaleFrom.value!!).formattedPrice()
        }
    }

    private fun calculateToText(amountFrom: String): String {
        with(viewState) {
            val amountFromTrim = amountFrom.replace(" ", "").replace(",", ".")
            val amountFromBigDecimal = amountFromTrim.toBigDecimalSafe()
            // For example, "1000.50" times a rate of 2 gives 2001.00, and the scale of the product
            // is the sum of both scales.
            var amountTo = rate.value!!.multiply(amountFromBigDecimal)
            // HALF_DOWN rounds an exact tie toward zero, so 0.125 at scale 2 becomes 0.12.
            amountTo = amountTo.setScale(scaleTo.value!!, RoundingMode.HALF_DOWN)
            return Price(amountTo, scale = scaleTo.value!!).formattedPrice()
        }
    }

}
