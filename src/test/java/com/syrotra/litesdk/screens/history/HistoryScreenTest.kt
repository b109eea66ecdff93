package com.syrotra.litesdk.screens.history

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation.CardHistoryDetailsFragment
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.history.historyDetails.presentation.HistoryDetailsFragment
import com.syrotra.litesdk.screens.history.historyTabs.presentation.HistoryFragment
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity
import com.syrotra.litesdk.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Screen HISTORY started as the host starts it, against the server stand-in: the rows of the
 * user's records, their details, paging and refresh, the empty state and "Top up".
 */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    private val server = StubServer(0)
    private val phone = "+15550004444"
    private lateinit var activity: LiteSDKActivity

    @Before
    fun setUp() {
        server.start()
        System.setProperty(SyrotraLite.API_URL_PROPERTY, server.url())
        SyrotraLite.INSTANCE = null
        val tokens = server.createUser(phone, "secret1")
        val lite = SyrotraLite.getInstance(RuntimeEnvironment.getApplication())
        lite.configure("https://api.example")
        lite.component.syrotraAuth.update(tokens.accessToken, tokens.refreshToken, tokens.ttl.toInt())
    }

    @After
    fun tearDown() {
        System.clearProperty(SyrotraLite.API_URL_PROPERTY)
        server.stop()
    }

    private fun add(json: String) = server.addHistory(phone, JsonParser.parseString(json).asJsonObject)

    private fun open() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiteSDKActivity::class.java)
            .putExtra(LiteSDKActivity.ARG_SCREEN, Screens.HISTORY.name)
        activity = Robolectric.buildActivity(LiteSDKActivity::class.java, intent).setup().get()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!

    private fun current(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

    private fun list() = activity.findViewById<RecyclerView>(R.id.historyList)

    private fun count() = list().adapter?.itemCount ?: 0

    /** The list's rows, laid out, each as the texts it shows. */
    private fun rows(recycler: RecyclerView): List<Pair<View, List<String>>> {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 5000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it).let { v -> v to texts(v) } }
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun tap(text: String) = rows(list()).first { text in it.second }.first.performClick()

    private fun addTransferAndPurchase() {
        add("""{"historyOperationType":"TRANSFER_PHONE","walletHistoryRecordTransferPhone":{"toPhone":"+15550009999","toName":"Alice","debitAmount":{"value":12.5,"currency":"EUR"}}}""")
        add(
            """{"historyOperationType":"CARD_PURCHASE","wallettoOperationType":"PAYMENT_FROM_CARD","wallettoOperationStatus":"APPROVED",
               "walletHistoryRecordCardPurchase":{"cardNumber":"5123456789014567","description":"Coffee House","amount":{"value":4.2,"currency":"EUR"},"mcc":{"description":"Restaurants"}}}""",
        )
    }

    @Test
    fun historyShowsTheRecordsOfTheServerAndOpensOne() {
        addTransferAndPurchase()
        open()
        waitFor("the rows") { count() == 3 }

        val shown = rows(list()).map { it.second }
        assertEquals(listOf("Today"), shown[0])
        assertEquals(listOf("Coffee House", "Restaurants", "- 4.20 EUR", ""), shown[1])
        assertEquals(listOf("Alice", "Transfer by phone", "-12.50 EUR", ""), shown[2])

        tap("Alice")
        waitFor("the details") { current() is HistoryDetailsFragment }
        val details = current()!!.requireView()
        assertEquals("Transfer by phone", details.findViewById<TextView>(R.id.type).text.toString())
        assertEquals(listOf("From", "Your wallet", "To", "Alice"), texts(details.findViewById(R.id.fromToBlockView)))
        assertEquals(listOf("Amount", "-12.50 EUR"), rows(details.findViewById(R.id.rvDetails))[0].second)
    }

    @Test
    fun aCardRecordOpensTheCardDetailsSheet() {
        addTransferAndPurchase()
        open()
        waitFor("the rows") { count() == 3 }

        tap("Coffee House")
        waitFor("the sheet") { navHost().childFragmentManager.fragments.any { it is CardHistoryDetailsFragment } }
        val sheet = navHost().childFragmentManager.fragments.filterIsInstance<CardHistoryDetailsFragment>().single().requireView()
        assertEquals("Approved", sheet.findViewById<TextView>(R.id.tvStatus).text.toString())
        val detailRows = rows(sheet.findViewById(R.id.rvDetails)).map { it.second }
        assertEquals(listOf("Card", "5123 **** 4567"), detailRows[0])
        assertEquals(5, detailRows.size)
    }

    @Test
    fun moreRowsLoadFromTheOffsetAndRefreshStartsAgain() {
        repeat(25) {
            add("""{"historyOperationType":"TRANSFER_WALLET","walletHistoryRecordTransferWallet":{"toAddress":"0xabcdef01234567$it","debitAmount":{"value":$it,"currency":"ETH"}}}""")
        }
        open()
        waitFor("the first page") { count() == 21 }
        val presenter = (current() as HistoryFragment).presenter

        presenter.onLoadMore()
        waitFor("the next page") { count() == 26 }
        val amounts = rows(list()).map { it.second }.filter { it.size > 1 }.map { it[2] }
        assertEquals((24 downTo 0).map { "-$it ETH" }, amounts)

        presenter.onRefresh()
        waitFor("the first page again") { count() == 21 }
    }

    @Test
    fun noRecordsShowTheEmptyViewAndTopUpOpensReceive() {
        open()
        waitFor("the empty view") { activity.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, list().visibility)

        activity.findViewById<View>(R.id.btnGoToTopup).performClick()
        waitFor("the receive screen") { (navHost() as NavHostFragment).navController.currentDestination?.id == R.id.receiveFragment }
    }
}
