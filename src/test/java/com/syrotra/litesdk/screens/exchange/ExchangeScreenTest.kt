package com.syrotra.litesdk.screens.exchange

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity
import com.syrotra.litesdk.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExchangeScreenTest {
    private val server = StubServer(0)
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "+15550007777"
    private lateinit var activity: LiteSDKActivity

    @Before
    fun setUp() {
        server.start()
        System.setProperty(SyrotraLite.API_URL_PROPERTY, server.url())
        SyrotraLite.INSTANCE = null
        val tokens = server.createUser(phone, "secret1")
        val lite = SyrotraLite.getInstance(app)
        lite.configure("https://api.example")
        lite.component.syrotraAuth.update(tokens.accessToken, tokens.refreshToken, tokens.ttl.toInt())
        val intent = Intent(app, LiteSDKActivity::class.java).putExtra(LiteSDKActivity.ARG_SCREEN, Screens.EXCHANGE.name)
        activity = Robolectric.buildActivity(LiteSDKActivity::class.java, intent).setup().get()
        waitFor { text(R.id.exchangeRate) == "1 BTC = 20 ETH" }
    }

    @After
    fun tearDown() {
        System.clearProperty(SyrotraLite.API_URL_PROPERTY)
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun text(id: Int, root: Int = R.id.container) =
        activity.findViewById<View>(root).findViewById<TextView>(id).text.toString()

    private fun typeFrom(amount: String) {
        val field = activity.findViewById<EditText>(R.id.etAmountFrom)
        field.requestFocus()
        field.setText(amount)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun exchangeChangesTheBalancesAndMakesAnExchangeRecord() {
        typeFrom("0.005")
        assertEquals("0.1", text(R.id.etAmountTo))
        activity.findViewById<View>(R.id.btnExchange).performClick()
        waitFor { text(R.id.tvWalletBalance, R.id.walletTo) == "0.6 ETH" }
        assertEquals("0.005 BTC", text(R.id.tvWalletBalance, R.id.walletFrom))
        assertEquals("EXCHANGE", server.history(phone).first().get("historyOperationType").asString)
    }

    @Test
    fun anAmountOutsideMinMaxIsAnErrorAndCannotBeExchanged() {
        typeFrom("1")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llMinMaxError).visibility)
        assertEquals("Enter an amount from 0.00016667 BTC to 0.16666666 BTC", text(R.id.ttMinMaxError))
        assertFalse(activity.findViewById<View>(R.id.btnExchange).isEnabled)
    }
}
