package com.syrotra.litesdk.screens.history

import com.google.gson.Gson
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.domain.dto.HistoryCardDetailsBottomViewHolderItem
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.domain.entity.DetailsEntity
import com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation.CardHistoryDetailsViewState
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.domain.utils.FormatterHelper
import com.syrotra.litesdk.screens.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.litesdk.screens.history.common.domain.dto.HistoryDateAdapterItem
import com.syrotra.litesdk.screens.history.common.domain.entity.HistoryEntity
import com.syrotra.litesdk.screens.history.historyDetails.presentation.detailsAdapter.HistoryDetailsViewHolderItem
import com.syrotra.litesdk.screens.history.historyTabs.presentation.HistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * HistoryEntity's rules (day headers, paging offset, amounts and signs, the top-up reported once)
 * and the rows DetailsEntity gives a card record.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryEntityTest {
    private val analytics = AnalyticsPresenter()

    @Before
    fun setUp() {
        SyrotraLite.INSTANCE = null
        SyrotraLite.getInstance(RuntimeEnvironment.getApplication())
    }

    private fun day(daysAgo: Int, hour: Int = 12) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }

    private fun record(type: String, part: String, daysAgo: Int = 0, hour: Int = 12, extra: String = ""): History =
        Gson().fromJson(
            """{"id":"h$daysAgo$hour","historyOperationType":"$type","operationStatus":"SUCCESS",
               "operationDate":"${FormatterHelper.serverDateTimeZoneFormat.format(day(daysAgo, hour).time)}"$extra,$part}""",
            History::class.java,
        )

    private fun transfer(daysAgo: Int, hour: Int) = record(
        "TRANSFER_WALLET", """"walletHistoryRecordTransferWallet":{"toAddress":"0xabcdef0123456789","debitAmount":{"value":1,"currency":"ETH"}}""",
        daysAgo, hour,
    )

    private fun receipt(hour: Int) = record(
        "RECEIVE_WALLET_EXTERNAL", """"walletHistoryRecordReceiveExternal":{"fromAddress":"bc1qabcdef012345","debitAmount":{"value":0.5,"currency":"BTC"},"mainAmount":{"value":0.5,"currency":"BTC"}}""",
        hour = hour,
    )

    @Test
    fun headersMarkEachNewDayAcrossPagesAndTheOffsetCountsRecords() {
        val vm = HistoryViewModel()
        HistoryEntity.apply(vm, listOf(transfer(0, 12), transfer(0, 10), transfer(1, 12)), analytics)
        assertEquals(3, vm.offset)
        HistoryEntity.apply(vm, listOf(transfer(1, 8), transfer(5, 12)), analytics)
        assertEquals(5, vm.offset)

        val headers = vm.transactions.filterIsInstance<HistoryDateAdapterItem>().map { it.title }
        val older = SimpleDateFormat("MMMM dd, yyyy").format(day(5).time)
        assertEquals(listOf("Today", "Yesterday", older), headers)
        assertEquals(8, vm.transactions.size)
        assertTrue(vm.transactions.filter { it !is HistoryDateAdapterItem }.all { it.isClickable })
    }

    @Test
    fun amountsCarryTheSignAndColourOfTheirOperation() {
        fun row(history: History) = HistoryViewModel().also { HistoryEntity.apply(it, listOf(history), analytics) }.transactions.last()

        val phone = row(record("TRANSFER_PHONE", """"walletHistoryRecordTransferPhone":{"toPhone":"+15550001234","debitAmount":{"value":12.5,"currency":"EUR"}}"""))
        assertEquals("+15550001234" to "-12.50 EUR", phone.title to phone.amount)
        assertEquals(R.color.black, phone.amountTextColorRes)

        val received = row(receipt(12))
        assertEquals("+0.5 BTC", received.amount)
        assertEquals(R.color.green, received.amountTextColorRes)

        val exchange = row(record("EXCHANGE", """"walletHistoryRecordExchange":{"exchangeRate":{"sourceCurrency":"BTC","targetCurrency":"EUR"},"creditAmount":{"value":100,"currency":"EUR"}}"""))
        assertEquals("BTC → EUR" to "+100.00 EUR", exchange.title to exchange.amount)

        val payout = row(record("PAYOUT_CARD", """"walletHistoryRecordPayoutCard":{"toCardPAN":"4111111111111111","debitAmount":{"value":100,"currency":"EUR"},"totalFeeAmount":{"value":1.5,"currency":"EUR"}}"""))
        assertEquals("4111 **** 1111" to "-101.50 EUR", payout.title to payout.amount)

        val pending = row(record("CARD_PURCHASE", """"walletHistoryRecordCardPurchase":{"cardNumber":"5123456789014567","amount":{"value":4.2,"currency":"EUR"}}""", extra = ""","operationStatus":"PENDING""""))
        assertEquals("- 4.20 EUR", pending.amount)
        assertEquals(R.drawable.ic_pending_circle, pending.statusIconRes)

        val unlock = row(record("DEPOSIT_INTEREST", """"walletHistoryRecordDepositInterest":{"currency":"CRPT","currencyAmount":50,"totalProfit":0}"""))
        val interest = row(record("DEPOSIT_INTEREST", """"walletHistoryRecordDepositInterest":{"currency":"CRPT","currencyAmount":1,"totalProfit":0.01}"""))
        assertEquals("+ 50 CRPT" to "CRPT deposit unlocked", unlock.amount to unlock.description)
        assertEquals("Interest in CRPT", interest.description)
    }

    @Test
    fun aTopUpIsReportedOnceAcrossLoads() {
        HistoryEntity.apply(HistoryViewModel(), listOf(receipt(12)), analytics)
        HistoryEntity.apply(HistoryViewModel(), listOf(receipt(12)), analytics)
        assertEquals(1, analytics.events.size)
        assertEquals("0.5", analytics.events[0].args.amount)

        HistoryEntity.apply(HistoryViewModel(), listOf(receipt(9), receipt(12)), analytics)
        assertEquals(2, analytics.events.size)
    }

    @Test
    fun aCardRecordGetsItsHeaderAndDetailsRows() {
        val state = CardHistoryDetailsViewState()
        val history = record(
            "CARD_PURCHASE",
            """"walletHistoryRecordCardPurchase":{"cardNumber":"5123456789014567","description":"Coffee House","amount":{"value":4.2,"currency":"EUR"},"mcc":{"description":"Restaurants"}}""",
            extra = ""","wallettoOperationType":"PAYMENT_FROM_CARD","wallettoOperationStatus":"DECLINED"""",
        )
        DetailsEntity.resolveHistoryDetails(state, history, SyrotraLite.getAppContext())

        assertEquals(listOf("Coffee House", "Restaurants", "- 4.20 EUR", "Declined"),
            listOf(state.category, state.categoryDescription, state.formattedCryptoAmount, state.status))
        val rows = state.detailsItems.value!!
        val texts = rows.filterIsInstance<HistoryDetailsViewHolderItem>().map { it.title to it.subtitle }
        assertEquals("Card" to "5123 **** 4567", texts[0])
        assertEquals("Operation" to "Card payment", texts[1])
        assertEquals("Transaction ID" to history.id, texts[3])
        assertTrue(rows.last() is HistoryCardDetailsBottomViewHolderItem)
    }
}
