/*
 * Runs AmountViewViewModel alone, set up for BTC to EUR with scales 8 and 2 and a rate of 3.
 * selectWay picks which side is being typed; the other side is computed and published through
 * viewState.
 */
package com.syrotra.litesdk.screens.exchange

import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountViewStyle
import com.syrotra.litesdk.screens.common.presentation.customViews.amountView.AmountViewViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AmountViewViewModelTest {
    private val viewModel = AmountViewViewModel().apply {
        updateCurrencies("BTC", "EUR")
        updateScales(8, 2)
        updateRate(BigDecimal("3"))
    }
    private val state = viewModel.viewState

    @Test
    fun eachSideIsComputedFromTheOtherWithRateScaleRoundingCommaAndSpaces() {
        viewModel.selectWay(true)
        // "1 234,345" is read as 1234.345: the space is a group separator and the comma a decimal
        // point.
        viewModel.setFromText("1 234,345")
        // 3703.035 at scale 2, a tie, rounds down
        assertEquals("3 703.03", state.externalTextTo.value)
        viewModel.selectWay(false)
        viewModel.setToText("20")
        // 20 / 3 = 6.6666666… at 8 places gives 6.66666667, so a result that is not a tie rounds
        // to nearest; output groups digits with spaces and uses a dot.
        assertEquals("6.66666667", state.externalTextFrom.value)
    }

    @Test
    fun theStyleStaysNoneUntilTheFirstFocus() {
        // Before any selectWay call the style stays None.
        viewModel.setStyle(AmountViewStyle.Error)
        assertEquals(AmountViewStyle.None, state.style.value)
        viewModel.selectWay(false)
        viewModel.setStyle(AmountViewStyle.Error)
        assertEquals(AmountViewStyle.Error, state.style.value)
    }
}
