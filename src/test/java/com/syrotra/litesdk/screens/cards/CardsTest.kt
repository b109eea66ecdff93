package com.syrotra.litesdk.screens.cards

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation.CardHistoryDetailsFragment
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity
import com.syrotra.litesdk.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/**
 * The card screen (Screens.CARDS) and what is reached from it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CardsTest {
    private val server = StubServer(0)
    private val phone = "+15550006666"
    private lateinit var activity: LiteSDKActivity
    private lateinit var smsCardId: String

    @Before
    fun setUp() {
        server.start()
        System.setProperty(SyrotraLite.API_URL_PROPERTY, server.url())
        SyrotraLite.INSTANCE = null
        val tokens = server.createUser(phone, "secret1")
        smsCardId = server.cardIds(phone)[0]
        SyrotraLite.getInstance(RuntimeEnvironment.getApplication()).configure("https://api.example")
        SyrotraLite.INSTANCE!!.component.syrotraAuth.update(tokens.accessToken, tokens.refreshToken, tokens.ttl.toInt())
    }

    @After
    fun tearDown() {
        System.clearProperty(SyrotraLite.API_URL_PROPERTY)
        server.stop()
    }

    private fun openCards() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiteSDKActivity::class.java)
            .putExtra(LiteSDKActivity.ARG_SCREEN, Screens.CARDS.name)
        activity = Robolectric.buildActivity(LiteSDKActivity::class.java, intent).setup().get()
        waitFor { view<LinearLayout>(R.id.llCards).childCount == server.cardIds(phone).size }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(20)
        }
        fail("condition not met")
    }

    private val navController get() =
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

    private fun destination() = navController.currentDestination?.id

    private fun currentView(): View =
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun <T : View> view(id: Int): T = currentView().findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pinField(pinViewId: Int): EditText = view<View>(pinViewId).findViewById(R.id.etPinCode)

    /** The card screen with a second card, whose PIN changes without a code, chosen. */
    private fun openChangePin(): String {
        val cardId = server.addCard(phone, "EUR", BigDecimal("50"), false)
        openCards()
        view<LinearLayout>(R.id.llCards).getChildAt(1).performClick()
        click(R.id.btnChangePin)
        assertEquals(R.id.changeCardPinFragment, destination())
        return cardId
    }

    @Test
    fun changePinSendsTheNewPinAndReturns() {
        val cardId = openChangePin()
        type(pinField(R.id.newPinSet), "2468")
        type(pinField(R.id.confirmPinSet), "2468")
        waitFor { destination() == R.id.bottom_menu_card }
        assertEquals("2468", server.cardPin(cardId))
        assertEquals(activity.getString(R.string.pin_changed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDifferentRepeatIsRefusedAndAskedAgain() {
        val cardId = openChangePin()
        val oldPin = server.cardPin(cardId)
        type(pinField(R.id.newPinSet), "1357")
        type(pinField(R.id.confirmPinSet), "7531")
        assertEquals(activity.getString(R.string.card_pin_mismatch), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.changeCardPinFragment, destination())
        assertEquals("", pinField(R.id.confirmPinSet).text.toString())
        assertTrue(pinField(R.id.confirmPinSet).isEnabled)
        assertEquals(oldPin, server.cardPin(cardId))

        type(pinField(R.id.confirmPinSet), "1357")
        waitFor { server.cardPin(cardId) == "1357" }
    }

    /** Opens the flow of the card that changes its PIN by SMS and types the given code. */
    private fun enterSmsCode(code: (String) -> String) {
        openCards()
        click(R.id.btnChangePin)
        assertEquals(R.id.wallettoChangePinSmsCodeFragment, destination())
        waitFor { server.lastCode(smsCardId) != null }
        type(view(R.id.etSmsCode), code(server.lastCode(smsCardId)))
        click(R.id.btnContinue)
        assertEquals(R.id.wallettoSetPinCodeFragment, destination())
    }

    private fun reachSuccess() {
        enterSmsCode { it }
        type(view(R.id.etPinCode), "9753")
        waitFor { destination() == R.id.wallettoChangePinCodeSuccessFragment }
        assertEquals("9753", server.cardPin(smsCardId))
    }

    @Test
    fun theFlowSetsThePinWithTheSmsCode() {
        reachSuccess()
        click(R.id.btnContinue)
        assertEquals(R.id.bottom_menu_card, destination())
    }

    @Test
    fun backOnTheSuccessStepEndsTheFlowOnTheCardScreen() {
        reachSuccess()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.bottom_menu_card, destination())
        // the flow's steps are gone from the back stack
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun aWrongSmsCodeIsRefusedAndAskedAgain() {
        val oldPin = server.cardPin(smsCardId)
        enterSmsCode { code -> if (code == "000000") "111111" else "000000" }
        type(view(R.id.etPinCode), "1111")
        waitFor { destination() == R.id.wallettoChangePinSmsCodeFragment }
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast())
        assertEquals(oldPin, server.cardPin(smsCardId))
    }

    /** The load screen of the first card, with the first wallet (BTC) and its rate loaded. */
    private fun openLoadCard() {
        openCards()
        click(R.id.btnLoadCard)
        assertEquals(R.id.loadCardFragment, destination())
        waitFor { view<TextView>(R.id.exchangeRate).text.isNotEmpty() }
    }

    @Test
    fun loadCardMovesTheAmountFromTheWalletToTheCard() {
        openLoadCard()
        assertEquals("1.00 EUR", view<TextView>(R.id.fee).text.toString())
        type(view(R.id.etAmountFrom), "0.001")
        assertEquals("60", view<EditText>(R.id.etAmountTo).text.toString())
        click(R.id.btnLoadCard)
        waitFor { destination() == R.id.bottom_menu_card }
        // 0.001 BTC at 60000 EUR, less the fee
        assertEquals(BigDecimal("59.00"), server.cardBalance(smsCardId))
        assertEquals(BigDecimal("0.009"), server.balance(phone, "BTC"))
        waitFor { view<RecyclerView>(R.id.rvTransactions).adapter!!.itemCount == 1 }
        assertEquals("59.00 EUR", view<TextView>(R.id.tvCardBalance).text.toString())
    }

    @Test
    fun amountsOutsideMinMaxCannotBeLoaded() {
        openLoadCard()
        val red = ContextCompat.getColor(activity, R.color.red)
        // BTC bounds: 10 to 10000 EUR worth
        for (amount in listOf("0.0001", "0.2")) {
            type(view(R.id.etAmountFrom), amount)
            assertFalse(view<View>(R.id.btnLoadCard).isEnabled)
            assertEquals(red, view<TextView>(R.id.tvMin).currentTextColor)
        }
        type(view(R.id.etAmountFrom), "0.001")
        assertTrue(view<View>(R.id.btnLoadCard).isEnabled)
        assertNotEquals(red, view<TextView>(R.id.tvMin).currentTextColor)
        assertTrue(server.history(phone).isEmpty())
    }

    @Test
    fun aTransactionOpensItsDetails() {
        val cardNumber = SyrotraLite.INSTANCE!!.component.cardsApi.getCards().execute().body()!![0].cardNumber
        server.addHistory(phone, JsonParser.parseString(
            """{"historyOperationType":"CARD_PURCHASE","wallettoOperationType":"PAYMENT_FROM_CARD",
               "walletHistoryRecordCardPurchase":{"cardNumber":"$cardNumber","description":"Coffee",
               "amount":{"value":3.5,"currency":"EUR"}}}"""
        ).asJsonObject)
        openCards()
        waitFor { view<RecyclerView>(R.id.rvTransactions).adapter!!.itemCount == 1 }
        val row = view<RecyclerView>(R.id.rvTransactions).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("-3.50 EUR", row.findViewById<TextView>(R.id.tvAmount).text.toString())
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cardHistoryDetailsFragment, destination())
        val details = (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<CardHistoryDetailsFragment>().single()
        val shown = details.requireArguments().getSerializable(CardHistoryDetailsFragment.ARG_TRANSACTION) as History
        assertEquals(server.history(phone)[0].get("id").asString, shown.id)
        assertTrue(details.isResumed)
    }
}
