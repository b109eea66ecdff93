/*
 * The exchange screen for a signed-in user, where the server rate is 1 BTC = 20 ETH. Each test
 * first waits for that rate text, so the screen's data has loaded. It covers a successful exchange
 * and the min/max error.
 */
package com.syrotra.litesdk.screens.exchange

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SdkScreenTest
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

class ExchangeScreenTest : SdkScreenTest("+15550007777") {
    @Before
    fun openExchange() {
        open(Screens.EXCHANGE)
        waitFor { text(R.id.exchangeRate) == "1 BTC = 20 ETH" }
    }

    /**
     * Scoped to a root view because tvWalletBalance exists in both the walletFrom and walletTo
     * blocks.
     */
    private fun text(id: Int, root: Int = R.id.container) =
        activity.findViewById<View>(root).findViewById<TextView>(id).text.toString()

    private fun typeFrom(amount: String) {
        val field = activity.findViewById<EditText>(R.id.etAmountFrom)
        field.requestFocus()
        field.setText(amount)
        idle()
    }

    @Test
    fun exchangeChangesTheBalancesAndMakesAnExchangeRecord() {
        typeFrom("0.005")
        // 0.005 BTC × 20 = 0.1 ETH.
        assertEquals("0.1", text(R.id.etAmountTo))
        activity.findViewById<View>(R.id.btnExchange).performClick()
        // 0.6 ETH after gaining 0.1, and 0.005 BTC after spending 0.005, so the test expects a
        // starting balance of 0.5 ETH and 0.01 BTC.
        waitFor { text(R.id.tvWalletBalance, R.id.walletTo) == "0.6 ETH" }
        assertEquals("0.005 BTC", text(R.id.tvWalletBalance, R.id.walletFrom))
        assertEquals("EXCHANGE", server.history(phone).first().get("historyOperationType").asString)
    }

    @Test
    fun anAmountOutsideMinMaxIsAnErrorAndCannotBeExchanged() {
        // 1 BTC is above the upper bound shown, 0.16666666 BTC.
        typeFrom("1")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llMinMaxError).visibility)
        assertEquals("Enter an amount from 0.00016667 BTC to 0.16666666 BTC", text(R.id.ttMinMaxError))
        assertFalse(activity.findViewById<View>(R.id.btnExchange).isEnabled)
    }
}
