package com.syrotra.litesdk.screens.send

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity
import com.syrotra.litesdk.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration

/**
 * Screens RECEIVE, SEND_BY_WALLET (with the send confirm screen), SEND_BY_PHONE and PAYOUT, started
 * as the host starts them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SendScreensTest {
    private val server = StubServer(0)
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "+15550004444"
    private val friend = "+15550005555"
    private lateinit var activity: LiteSDKActivity

    /** The device's contacts as the query of LocalPhonesInteractor reads them: name, phone, photo. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection!!).apply { rows.forEach { addRow(arrayOf(it.first, it.second, null)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            var rows = listOf<Pair<String, String>>()
        }
    }

    @Before
    fun setUp() {
        server.start()
        System.setProperty(SyrotraLite.API_URL_PROPERTY, server.url())
        SyrotraLite.INSTANCE = null
        val tokens = server.createUser(phone, "secret1")
        server.createUser(friend, "secret2")
        val lite = SyrotraLite.getInstance(app)
        lite.configure("https://api.example")
        lite.component.syrotraAuth.update(tokens.accessToken, tokens.refreshToken, tokens.ttl.toInt())
    }

    @After
    fun tearDown() {
        System.clearProperty(SyrotraLite.API_URL_PROPERTY)
        server.stop()
    }

    private fun open(screen: Screens) {
        val intent = Intent(app, LiteSDKActivity::class.java).putExtra(LiteSDKActivity.ARG_SCREEN, screen.name)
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

    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun type(id: Int, value: String) = activity.findViewById<EditText>(id)!!.setText(value)

    private fun click(id: Int) = activity.findViewById<View>(id)!!.performClick()

    private fun chooseCurrency(currency: String) {
        val group = activity.findViewById<RadioGroup>(R.id.rgCurrency)!!
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == currency }.performClick()
    }

    private fun balance(phone: String, currency: String) = server.balance(phone, currency).stripTrailingZeros().toPlainString()

    private fun types(phone: String) = server.history(phone).map { it.get("historyOperationType").asString }

    private fun sendToWallet(address: String, amount: String) {
        open(Screens.SEND_BY_WALLET)
        chooseCurrency("ETH")
        type(R.id.etAddress, address)
        type(R.id.etAmount, amount)
        click(R.id.btnNext)
        waitFor("the send confirm screen") { text(R.id.tvAmount) == "$amount ETH" }
        click(R.id.btnConfirm)
    }

    @Test
    fun receiveShowsTheAddressOfTheStoredCurrency() {
        open(Screens.RECEIVE)
        waitFor("the CRPT address") { text(R.id.tvAddress) == server.address(phone, "CRPT") }
        chooseCurrency("BTC")
        waitFor("the BTC address") { text(R.id.tvAddress) == server.address(phone, "BTC") }

        open(Screens.RECEIVE)
        waitFor("the BTC address again") { text(R.id.tvAddress) == server.address(phone, "BTC") }
        val checked = activity.findViewById<RadioGroup>(R.id.rgCurrency)!!.checkedRadioButtonId
        assertEquals("BTC", activity.findViewById<RadioButton>(checked)!!.text)
    }

    @Test
    fun sendByWalletMakesATransferWalletRecord() {
        sendToWallet(server.address(friend, "ETH"), "0.2")
        waitFor("the send") { activity.isFinishing }
        assertEquals("TRANSFER_WALLET", types(phone)[0])
        assertEquals("0.3", balance(phone, "ETH"))
        assertEquals("0.7", balance(friend, "ETH"))
    }

    @Test
    fun sendsTheServerRefusesShowItsReason() {
        sendToWallet("0xunknown", "0.2")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "unknown address" }
        sendToWallet(server.address(friend, "ETH"), "5")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "too little balance" }
        assertFalse(activity.isFinishing)
        assertEquals(emptyList<String>(), types(phone))
    }

    private fun openSendByPhone(contacts: List<Pair<String, String>>): RecyclerView {
        Contacts.rows = contacts
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        open(Screens.SEND_BY_PHONE)
        return activity.findViewById(R.id.rvPhones)!!
    }

    /** The row of the list at position, bound by the screen's adapter whether or not it fits on the screen. */
    @Suppress("UNCHECKED_CAST")
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    @Test
    fun sendByPhoneToAContactMakesTransferAndReceiveRecords() {
        val list = openSendByPhone(listOf("Bob" to "+1 555 000-55-55"))
        waitFor("the contact") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(friend, text(R.id.etPhone))
        chooseCurrency("USDT")
        type(R.id.etAmount, "50")
        click(R.id.btnNext)
        waitFor("the send confirm screen") { text(R.id.tvRecipient) == "Bob" }
        click(R.id.btnConfirm)
        waitFor("the send") { activity.isFinishing }
        assertEquals("TRANSFER_PHONE", types(phone)[0])
        assertEquals("RECEIVE_WALLET_INTERNAL", types(friend)[0])
        assertEquals("300", balance(friend, "USDT"))
    }

    private fun avatarColor(row: View) =
        ((row.findViewById<ImageView>(R.id.userAvatar).drawable as GradientDrawable).color!!.defaultColor)

    @Test
    fun contactRowsShowInitialsAvatarsAndUsers() {
        val list = openSendByPhone(listOf("alice" to "+1 555 777 0000", "Me" to phone, "" to "+1 555 000 5555"))
        waitFor("the contacts") { list.adapter!!.itemCount == 3 }
        val blue = ContextCompat.getColor(app, R.color.pqrlib_blue)
        val plain = (ContextCompat.getDrawable(app, R.drawable.ic_phone_default) as GradientDrawable).color!!.defaultColor
        val me = (ContextCompat.getDrawable(app, R.drawable.ic_phone_me) as GradientDrawable).color!!.defaultColor

        val alice = row(list, 0)
        assertEquals("A", alice.findViewById<TextView>(R.id.userName).text.toString())
        assertEquals(blue, avatarColor(alice))
        assertEquals(View.GONE, alice.findViewById<View>(R.id.isSyrotra).visibility)
        val mine = row(list, 1)
        assertEquals(me, avatarColor(mine))
        assertEquals(View.GONE, mine.findViewById<View>(R.id.userName).visibility)
        val unnamed = row(list, 2)
        assertEquals("", unnamed.findViewById<TextView>(R.id.userName).text.toString())
        assertEquals(plain, avatarColor(unnamed))
        assertEquals(View.VISIBLE, unnamed.findViewById<View>(R.id.isSyrotra).visibility)

        // A typed phone: a row of its own, named (and with the initial) of the contact that has it.
        type(R.id.etPhone, "+15557770000")
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("+15557770000", row(list, 0).findViewById<TextView>(R.id.name).text.toString())
        assertEquals("A", row(list, 0).findViewById<TextView>(R.id.userName).text.toString())
        type(R.id.etPhone, "+15550001234")
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(plain, avatarColor(row(list, 0)))
    }

    @Test
    fun cashOutMakesAPayoutCardRecordOrIsRefused() {
        open(Screens.PAYOUT)
        type(R.id.etAmount, "2000")
        type(R.id.etCardNumber, "4111 1111 1111 1111")
        click(R.id.btnPayout)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "too little balance" }
        type(R.id.etAmount, "100")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the single-click interval
        click(R.id.btnPayout)
        waitFor("the payout") { activity.isFinishing }
        val record = server.history(phone)[0]
        assertEquals("PAYOUT_CARD", record.get("historyOperationType").asString)
        assertEquals("4111111111111111", record.getAsJsonObject("walletHistoryRecordPayoutCard").get("toCardPAN").asString)
        assertEquals("899", balance(phone, "CRPT")) // 100 and the fee of 1
    }
}
