/*
 * Card screens for a signed-in user: changing a PIN with and without an SMS code, loading a card
 * from a crypto wallet with rate, fee and min/max checks, and opening a card transaction. The
 * user's first server card needs an SMS code before a PIN change. enterPins adds a second EUR card
 * whose PIN changes directly. Most steps wait on the navigation destination or on server state,
 * because replies arrive on OkHttp threads.
 */
package com.syrotra.litesdk.screens.cards

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SdkScreenTest
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.time.Duration

class CardsTest : SdkScreenTest("+15550006666") {
    private val card by lazy { server.cardIds(phone)[0] }

    private fun openCards() {
        open(Screens.CARDS)
        // Waits until every card the server holds has been drawn, so child indexes match server
        // order.
        waitFor { view<LinearLayout>(R.id.llCards).childCount == server.cardIds(phone).size }
    }

    private fun destination() = activity.findNavController(R.id.navHost).currentDestination?.id

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun type(id: Int, text: String, parent: Int? = null) {
        // etPinCode exists in both the newPinSet and confirmPinSet blocks, so the lookup is scoped
        // to a parent; without one it searches the activity's content root.
        val field = view<View>(parent ?: android.R.id.content).findViewById<EditText>(id)
        field.requestFocus()
        field.setText(text)
        idle()
    }

    // a second card, whose PIN changes without a code
    private fun enterPins(pin: String, repeat: String): String {
        // Added before opening the screen, so the list already includes it.
        val cardId = server.addCard(phone, "EUR", BigDecimal("50"), false)
        openCards()
        // Index 1 is the card just added, since the first card comes first.
        view<LinearLayout>(R.id.llCards).getChildAt(1).performClick()
        click(R.id.btnChangePin)
        type(R.id.etPinCode, pin, R.id.newPinSet)
        type(R.id.etPinCode, repeat, R.id.confirmPinSet)
        return cardId
    }

    @Test
    fun changePin() {
        val cardId = enterPins("2468", "2468")
        // A successful change returns to the card tab.
        waitFor { destination() == R.id.bottom_menu_card }
        assertEquals("2468", server.cardPin(cardId))
        assertEquals(activity.getString(R.string.pin_changed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDifferentRepeatIsAskedAgain() {
        val cardId = enterPins("1357", "7531")
        // A mismatch shows a toast and keeps the change-PIN screen open.
        assertEquals(activity.getString(R.string.card_pin_mismatch), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.changeCardPinFragment, destination())
        // Only the repeat is typed again; the first PIN is kept, and the server then receives it.
        type(R.id.etPinCode, "1357", R.id.confirmPinSet)
        waitFor { server.cardPin(cardId) == "1357" }
    }

    private fun toPinStep(rightCode: Boolean = true) {
        openCards()
        click(R.id.btnChangePin)
        // Waits until the server has issued an SMS code for this card.
        waitFor { server.lastCode(card) != null }
        // Appending "0" makes the code one digit longer than the issued one, so it cannot match.
        type(R.id.etSmsCode, server.lastCode(card) + if (rightCode) "" else "0")
        click(R.id.btnContinue)
    }

    private fun smsFlow(pin: String, rightCode: Boolean = true) {
        toPinStep(rightCode)
        type(R.id.etPinCode, pin)
        waitFor {
            // A right code ends on the success screen; a wrong one returns to the SMS code step.
            destination() == if (rightCode) R.id.wallettoChangePinCodeSuccessFragment else R.id.wallettoChangePinSmsCodeFragment
        }
    }

    @Test
    fun theFlowSetsThePin() {
        smsFlow("9753")
        assertEquals("9753", server.cardPin(card))
        // Continue on the success screen leaves the flow for the card tab.
        click(R.id.btnContinue)
        assertEquals(R.id.bottom_menu_card, destination())
    }

    @Test
    fun backAfterThePinIsSetEndsTheFlow() {
        smsFlow("9753")
        // Back from the success screen also ends on the card tab, not on the PIN step.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.bottom_menu_card, destination())
    }

    @Test
    fun leavingThePinStepAtOnceIsSafe() {
        toPinStep()
        assertEquals(R.id.wallettoSetPinCodeFragment, destination())
        activity.onBackPressedDispatcher.onBackPressed()
        // Advances the main looper's clock by 300 ms, so tasks the PIN step posted with a delay
        // run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(R.id.wallettoChangePinSmsCodeFragment, destination())
    }

    @Test
    fun aWrongSmsCodeIsAskedAgain() {
        // Captured first, to show that a wrong code leaves the PIN unchanged.
        val oldPin = server.cardPin(card)
        smsFlow("1111", rightCode = false)
        assertEquals(oldPin, server.cardPin(card))
    }

    private fun openLoadCard() {
        openCards()
        click(R.id.btnLoadCard)
        // The rate text appears only once the load screen's data has arrived.
        waitFor { view<TextView>(R.id.exchangeRate).text.isNotEmpty() }
    }

    @Test
    fun loadCard() {
        openLoadCard()
        assertEquals("1.00 EUR", view<TextView>(R.id.fee).text.toString())
        type(R.id.etAmountFrom, "0.001")
        // 0.001 BTC × 60000 = 60 EUR. The field shows the amount before the fee, while the balance
        // below is after it.
        assertEquals("60", view<EditText>(R.id.etAmountTo).text.toString())
        click(R.id.btnLoadCard)
        waitFor { destination() == R.id.bottom_menu_card }
        // 0.001 BTC at 60000 EUR, less the fee
        assertEquals(BigDecimal("59.00"), server.cardBalance(card))
        waitFor { view<RecyclerView>(R.id.rvTransactions).adapter!!.itemCount == 1 }
        assertEquals("59.00 EUR", view<TextView>(R.id.tvCardBalance).text.toString())
    }

    @Test
    fun anotherWalletConvertsTheTypedAmountAtItsRate() {
        openLoadCard()
        type(R.id.etAmountFrom, "0.001")
        click(R.id.selectedWalletView)
        // The wallets in their order: BTC, ETH, ...; 0.001 ETH at 3000 EUR
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L)
        waitFor { view<EditText>(R.id.etAmountTo).text.toString() == "3" }
    }

    @Test
    fun amountsOutsideMinMaxCannotBeLoaded() {
        openLoadCard()
        val red = ContextCompat.getColor(activity, R.color.red)
        // BTC bounds: 10 to 10000 EUR worth
        for (amount in listOf("0.0001", "0.2")) {
            type(R.id.etAmountFrom, amount)
            assertFalse(view<View>(R.id.btnLoadCard).isEnabled)
            assertEquals(red, view<TextView>(R.id.tvMin).currentTextColor)
        }
        type(R.id.etAmountFrom, "0.001")
        assertTrue(view<View>(R.id.btnLoadCard).isEnabled)
    }

    @Test
    fun aTransactionOpensItsDetails() {
        // The card number is fetched synchronously through the API, so the history record names a
        // card this user really has.
        val cardNumber = SyrotraLite.INSTANCE!!.component.cardsApi.getCards().execute().body()!![0].cardNumber
        server.addHistory(phone, JsonParser.parseString(
            """{"historyOperationType":"CARD_PURCHASE","walletHistoryRecordCardPurchase":{"cardNumber":"$cardNumber",
               "amount":{"value":3.5,"currency":"EUR"}}}"""
        ).asJsonObject)
        openCards()
        waitFor { view<RecyclerView>(R.id.rvTransactions).adapter!!.itemCount == 1 }
        val row = view<RecyclerView>(R.id.rvTransactions).findViewHolderForAdapterPosition(0)!!.itemView
        // The amount 3.5 is expected as "-3.50": a minus sign and two decimals.
        assertEquals("-3.50 EUR", row.findViewById<TextView>(R.id.tvAmount).text.toString())
        row.performClick()
        idle()
        assertEquals(R.id.cardHistoryDetailsFragment, destination())
    }
}
