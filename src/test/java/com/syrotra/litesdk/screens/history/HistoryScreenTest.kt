/*
 * Tests the history list and details screens, and the entities that turn server History records
 * into rows, day headers and analytics events. Records are built with Gson from JSON whose
 * operation date is relative to now, so headers such as "Today" hold on any run date. Screen
 * checks read every TextView under a row in depth-first order and compare the lists.
 */
package com.syrotra.litesdk.screens.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SdkScreenTest
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.domain.dto.HistoryCardDetailsBottomViewHolderItem
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.domain.entity.DetailsEntity
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation.CardHistoryDetailsViewState
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.common.domain.utils.FormatterHelper
import com.syrotra.litesdk.screens.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.litesdk.screens.history.common.domain.dto.HistoryDateAdapterItem
import com.syrotra.litesdk.screens.history.common.domain.entity.HistoryEntity
import com.syrotra.litesdk.screens.history.historyDetails.domain.entity.HistoryDetailsEntity
import com.syrotra.litesdk.screens.history.historyDetails.presentation.HistoryDetailsFragment
import com.syrotra.litesdk.screens.history.historyDetails.presentation.detailsAdapter.HistoryDetailsViewHolderItem
import com.syrotra.litesdk.screens.history.historyTabs.presentation.HistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar

class HistoryScreenTest : SdkScreenTest("+15550004444") {
    /**
     * One presenter per test instance, so events add up across every apply call in a test.
     */
    private val analytics = AnalyticsPresenter()

    /**
     * Sets the time to the given hour, 00 minutes and 00 seconds, that many days back; a fixed
     * hour keeps a record on the chosen calendar day and orders records within it.
     */
    private fun daysAgo(days: Int, hour: Int = 12) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -days)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }.time

    /**
     * part is raw JSON that starts with a comma and is appended after operationDate. Every record
     * has the id "h1".
     */
    private fun record(type: String, part: String = "", days: Int = 0, hour: Int = 12): History = Gson().fromJson(
        """{"id":"h1","historyOperationType":"$type","operationDate":"${FormatterHelper.serverDateTimeZoneFormat.format(daysAgo(days, hour))}"$part}""",
        History::class.java,
    )

    private fun receipt(hour: Int) = record(
        "RECEIVE_WALLET_EXTERNAL", ""","walletHistoryRecordReceiveExternal":{"debitAmount":{"value":0.5,"currency":"BTC"},"mainAmount":{"value":0.5,"currency":"BTC"}}""", hour = hour,
    )

    /**
     * Children are visited in order and recursively, so the list follows the view tree's order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Measures and lays out the list at an exact 1080 × 2000 px, so it binds children that can be
     * read. Only rows that fit in that height are returned.
     */
    private fun rows(recycler: RecyclerView): List<View> {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 2000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    @Test
    fun historyShowsTheRecordsOfTheServerAndOpensOne() {
        server.addHistory(phone, JsonParser.parseString("""{"historyOperationType":"TRANSFER_PHONE","walletHistoryRecordTransferPhone":{"toPhone":"+15550009999","toName":"Alice","debitAmount":{"value":12.5,"currency":"EUR"}}}""").asJsonObject)
        open(Screens.HISTORY)
        val list = activity.findViewById<RecyclerView>(R.id.historyList)
        // One server record gives two items: the "Today" header and its row.
        waitFor { list.adapter?.itemCount == 2 }

        val shown = rows(list)
        assertEquals(listOf(listOf("Today"), listOf("Alice", "Transfer by phone", "-12.50 EUR", "")), shown.map { texts(it) })
        shown[1].performClick()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHost)!!
        // The details fragment becomes the primary navigation fragment only after navigation
        // completes, so the test waits for it.
        waitFor { navHost.childFragmentManager.primaryNavigationFragment is HistoryDetailsFragment }
        val details = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(listOf("From", "Your wallet", "To", "Alice"), texts(details.findViewById(R.id.fromToBlockView)))
        assertEquals(listOf("Amount", "-12.50 EUR"), texts(rows(details.findViewById(R.id.rvDetails))[0]))
    }

    @Test
    fun headersMarkEachNewDayAcrossPagesAndTheOffsetCountsRecords() {
        fun day(days: Int, hour: Int = 12) = record("REFERRAL_EVENT", days = days, hour = hour)
        val vm = HistoryViewModel()
        // Page one: today at 12:00, today at 10:00, yesterday. Page two: yesterday at 08:00, five
        // days ago. Page two starts on yesterday, the last day of page one, so it gets no second
        // header.
        HistoryEntity.apply(vm, listOf(day(0), day(0, 10), day(1)), analytics)
        HistoryEntity.apply(vm, listOf(day(1, 8), day(5)), analytics)

        // The offset counts records only: 3 + 2 = 5. The list has 8 items: 5 records plus headers
        // for today, yesterday and five days ago.
        assertEquals(5, vm.offset)
        // Older days use this pattern in the default locale.
        val older = SimpleDateFormat("MMMM dd, yyyy").format(daysAgo(5))
        assertEquals(listOf("Today", "Yesterday", older), vm.transactions.filterIsInstance<HistoryDateAdapterItem>().map { it.title })
        assertEquals(8, vm.transactions.size)
    }

    @Test
    fun amountsCarryTheSignAndColourOfTheirOperation() {
        val rows = listOf(
            record("TRANSFER_PHONE", ""","walletHistoryRecordTransferPhone":{"debitAmount":{"value":12.5,"currency":"EUR"}}"""),
            receipt(12),
            record("EXCHANGE", ""","walletHistoryRecordExchange":{"creditAmount":{"value":100,"currency":"EUR"}}"""),
            record("PAYOUT_CARD", ""","walletHistoryRecordPayoutCard":{"debitAmount":{"value":100,"currency":"EUR"},"totalFeeAmount":{"value":1.5}}"""),
            record("CARD_PURCHASE", ""","operationStatus":"PENDING","walletHistoryRecordCardPurchase":{"cardNumber":"5123456789014567","amount":{"value":4.2,"currency":"EUR"}}"""),
        ).map { HistoryDetailsEntity.row(it, analytics) }
        // Debits get a minus sign and credits a plus sign. The payout adds its 1.5 fee to the 100
        // debit, giving 101.50. The pending card purchase has a space after the minus. BTC keeps
        // its own digits, 0.5, while EUR shows two decimals.
        assertEquals(listOf("-12.50 EUR", "+0.5 BTC", "+100.00 EUR", "-101.50 EUR", "- 4.20 EUR"), rows.map { it.amount })
        assertEquals(listOf(R.color.black, R.color.green, R.color.green, R.color.black, R.color.black), rows.map { it.amountTextColorRes })
        // Only the pending record's status icon is checked.
        assertEquals(R.drawable.ic_pending_circle, rows[4].statusIconRes)
    }

    @Test
    fun cardRecordsWithoutACardNumberKeepThePage() {
        val vm = HistoryViewModel()
        HistoryEntity.apply(vm, listOf(
            record("CARD_PURCHASE", ""","walletHistoryRecordCardPurchase":{"amount":{"value":4.2,"currency":"EUR"}}"""),
            record("CARD_CASH_WITHDRAWAL", ""","walletHistoryRecordCardCashWithdrawal":{"amount":{"value":20,"currency":"EUR"}}"""),
        ), analytics)
        // drop(1) skips the day header; both card records still produce rows, with no card number.
        assertEquals(listOf("- 4.20 EUR", "- 20.00 EUR"), vm.transactions.drop(1).map { it.amount })
    }

    @Test
    fun aTopUpIsReportedOnceAcrossLoads() {
        // The same receipt, applied through two new view models, yields one event, with amount
        // "0.5".
        repeat(2) { HistoryEntity.apply(HistoryViewModel(), listOf(receipt(12)), analytics) }
        assertEquals(listOf("0.5"), analytics.events.map { it.args.amount })
        // receipt(9) differs from receipt(12) only in its operation date, since both have id "h1".
        // It adds one event while receipt(12) adds none, for a total of 2.
        HistoryEntity.apply(HistoryViewModel(), listOf(receipt(9), receipt(12)), analytics)
        assertEquals(2, analytics.events.size)
    }

    @Test
    fun aCardRecordGetsItsHeaderAndDetailsRows() {
        val state = CardHistoryDetailsViewState()
        val history = record(
            "CARD_PURCHASE",
            ""","wallettoOperationType":"PAYMENT_FROM_CARD","wallettoOperationStatus":"DECLINED","walletHistoryRecordCardPurchase":{"cardNumber":"5123456789014567","description":"Coffee House","amount":{"value":4.2,"currency":"EUR"},"mcc":{"description":"Restaurants"}}""",
        )
        // Fills the state from the record, using the app context for its string resources.
        DetailsEntity.resolveHistoryDetails(state, history, SyrotraLite.getAppContext())

        assertEquals(listOf("Coffee House", "Restaurants", "- 4.20 EUR", "Declined"),
            listOf(state.category, state.categoryDescription, state.formattedCryptoAmount, state.status))
        val rows = state.detailsItems.value!!
        // The Date row is left out because it depends on the current time. The card number is
        // expected with only its first and last four digits shown.
        assertEquals(listOf("Card" to "5123 **** 4567", "Operation" to "Card payment", "Transaction ID" to "h1"),
            rows.filterIsInstance<HistoryDetailsViewHolderItem>().filter { it.title != "Date" }.map { it.title to it.subtitle })
        // The bottom item is expected to come last, after every title and value row.
        assert(rows.last() is HistoryCardDetailsBottomViewHolderItem)
    }
}
