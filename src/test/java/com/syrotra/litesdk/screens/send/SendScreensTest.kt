/*
 * Drives the receive, send-by-wallet, send-by-phone and payout screens, then checks the history
 * record type each operation leaves for the sender and, for transfers, the receiver. A second
 * account is created before each test so that transfers have a registered receiver. Contacts reach
 * the send-by-phone screen through a fake cursor installed on Robolectric's content resolver, with
 * the contacts permission granted. The test also checks how contact rows show initials, avatars
 * and the marker of registered users, including the row for a typed phone.
 */
package com.syrotra.litesdk.screens.send

import android.Manifest
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SdkScreenTest
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.InputPhoneAdapter
import com.syrotra.litesdk.screens.receive.presentation.selectedCurrency
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class SendScreensTest : SdkScreenTest("+15550004444") {
    private val friend = "+15550005555"

    /**
     * Runs before each test, so every test has a second registered account to send to.
     */
    @Before
    fun addFriend() {
        server.createUser(friend, "secret2")
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun type(id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun choose(currency: String) =
        activity.findViewById<RadioGroup>(R.id.rgCurrency).children.first { (it as RadioButton).text == currency }.performClick()

    /**
     * Takes the record at index 0 of the server's history for the phone as the latest operation.
     */
    private fun lastType(phone: String) = server.history(phone)[0].get("historyOperationType").asString

    @Test
    fun receiveShowsTheAddressOfTheStoredCurrency() {
        open(Screens.RECEIVE)
        // With nothing chosen the receive screen is expected to show the CRPT address; after BTC
        // is chosen, reopening it must show the BTC address, so the choice outlasts the screen.
        waitFor { text(R.id.tvAddress) == server.address(phone, "CRPT") }
        choose("BTC")
        open(Screens.RECEIVE)
        waitFor { text(R.id.tvAddress) == server.address(phone, "BTC") }
    }

    private fun sendToWallet(address: String) {
        open(Screens.SEND_BY_WALLET)
        choose("ETH")
        type(R.id.etAddress, address)
        type(R.id.etAmount, "0.2")
        click(R.id.btnNext)
        // The confirmation screen is reached once it shows the amount with its currency.
        waitFor { text(R.id.tvAmount) == "0.2 ETH" }
        click(R.id.btnConfirm)
    }

    @Test
    fun sendByWalletIsRefusedForAnUnknownAddressElseMakesATransferWalletRecord() {
        // An address that belongs to no wallet must be refused.
        sendToWallet("0xunknown")
        waitFor { ShadowToast.getTextOfLatestToast() == "unknown address" }
        // Back on the form, the currency chosen before is still the one chosen.
        activity.onBackPressedDispatcher.onBackPressed()
        // findViewById is null until the form is back, hence the safe call.
        waitFor { activity.findViewById<RadioGroup>(R.id.rgCurrency)?.selectedCurrency == "ETH" }
        // The friend's real ETH address lets the second attempt go through.
        sendToWallet(server.address(friend, "ETH"))
        waitFor { activity.isFinishing }
        assertEquals("TRANSFER_WALLET", lastType(phone))
    }

    private fun openSendByPhone(vararg contacts: Pair<String, String>): RecyclerView {
        // The fake cursor answers column 0 with the contact name, column 1 with the number and
        // column 2 with null; a higher column throws out of range.
        shadowOf(app.contentResolver).setCursor(Phone.CONTENT_URI, object : BaseCursor() {
            var row = -1
            // row starts before the first contact; each call moves on and is true while a contact
            // remains.
            override fun moveToNext() = ++row < contacts.size
            override fun getString(column: Int) = listOf(contacts[row].first, contacts[row].second, null)[column]
            override fun close() { row = -1 } // so that the next query reads the contacts again
        })
        // Without this permission the screen could not read the contacts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        open(Screens.SEND_BY_PHONE)
        return activity.findViewById(R.id.rvPhones)
    }

    @Test
    fun sendByPhoneToAContactMakesTransferAndReceiveRecords() {
        // The number is written with spaces and dashes, but its digits 15550005555 are the
        // friend's, so the contact is matched to the registered user.
        val list = openSendByPhone("Bob" to "+1 555 000-55-55")
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        type(R.id.etAmount, "50")
        click(R.id.btnNext)
        // The confirmation names the recipient by contact name, not by number.
        waitFor { text(R.id.tvRecipient) == "Bob" }
        click(R.id.btnConfirm)
        waitFor { activity.isFinishing }
        assertEquals("TRANSFER_PHONE", lastType(phone))
        assertEquals("RECEIVE_WALLET_INTERNAL", lastType(friend))
    }

    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter as InputPhoneAdapter
        // Builds and binds a fresh holder for the position, so a row can be checked whether or not
        // the list has laid it out.
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    private fun View.avatar() = shadowOf(findViewById<ImageView>(R.id.userAvatar).drawable).createdFromResId

    private fun View.initial() = findViewById<TextView>(R.id.userName).text.toString()

    @Test
    fun contactRowsShowInitialsAvatarsAndUsers() {
        // Three kinds of row: a named contact who is not a user, the tester's own phone, and an
        // unnamed contact who is the registered friend.
        val list = openSendByPhone("alice" to "+1 555 777 0000", "Me" to phone, "" to friend)
        waitFor { list.adapter!!.itemCount == 3 }
        val (alice, mine, unnamed) = (0..2).map { row(list, it) }
        // The initial is the uppercased first letter, so "alice" shows "A"; an empty name shows an
        // empty initial.
        assertEquals("A", alice.initial())
        assertEquals(R.drawable.circle_blue, alice.avatar())
        assertEquals(View.GONE, alice.findViewById<View>(R.id.isSyrotra).visibility)
        assertEquals(R.drawable.ic_phone_me, mine.avatar())
        assertEquals(View.GONE, mine.findViewById<View>(R.id.userName).visibility)
        assertEquals("", unnamed.initial())
        assertEquals(R.drawable.ic_phone_default, unnamed.avatar())
        assertEquals(View.VISIBLE, unnamed.findViewById<View>(R.id.isSyrotra).visibility)
        // A typed phone has a row of its own, with the initial of the contact that has it.
        type(R.id.etPhone, "+15557770000")
        assertEquals("A", row(list, 0).initial())
        type(R.id.etPhone, "+15550001234")
        // A number that no contact has gets the default avatar.
        assertEquals(R.drawable.ic_phone_default, row(list, 0).avatar())
    }

    @Test
    fun cashOutMakesAPayoutCardRecordOrIsRefused() {
        open(Screens.PAYOUT)
        type(R.id.etAmount, "2000")
        type(R.id.etCardNumber, "4111 1111 1111 1111")
        click(R.id.btnPayout)
        // 2000 is more than the wallet holds, so the payout is refused and the screen stays open
        // for a smaller amount.
        waitFor { ShadowToast.getTextOfLatestToast() == "too little balance" }
        type(R.id.etAmount, "100")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the single-click interval
        click(R.id.btnPayout)
        waitFor { activity.isFinishing }
        assertEquals("PAYOUT_CARD", lastType(phone))
    }
}
