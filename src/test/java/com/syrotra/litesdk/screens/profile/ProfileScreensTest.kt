package com.syrotra.litesdk.screens.profile

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity
import com.syrotra.litesdk.screens.profile.changeEmail.presentation.ChangeEmailFragment
import com.syrotra.litesdk.screens.profile.presentation.ProfileFragment
import com.syrotra.litesdk.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Screens PROFILE (with the change of e-mail) and WALLETTO_ORDER_ADDRESS, started as the host starts
 * them, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    private val server = StubServer(0)
    private val phone = "+15550003333"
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

    private fun open(screen: Screens) {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiteSDKActivity::class.java)
            .putExtra(LiteSDKActivity.ARG_SCREEN, screen.name)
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

    private fun current(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHost)?.childFragmentManager?.primaryNavigationFragment

    private fun text(id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun type(id: Int, value: String) = activity.findViewById<EditText>(id)!!.setText(value)

    private fun click(id: Int) = activity.findViewById<TextView>(id)!!.performClick()

    private fun openChangeEmail() {
        open(Screens.PROFILE)
        waitFor("the profile") { text(R.id.tvPhone) == "Phone: $phone" }
        assertEquals("E-mail: ", text(R.id.tvEmail))
        click(R.id.tvChangeEmail)
        waitFor("the change of e-mail") { current() is ChangeEmailFragment }
    }

    @Test
    fun profileShowsPhoneAndTheNewEmailTheServerTook() {
        openChangeEmail()
        type(R.id.etEmail, "new@example.com")
        click(R.id.tvSave)
        waitFor("the profile with the new e-mail") {
            current() is ProfileFragment && text(R.id.tvEmail) == "E-mail: new@example.com"
        }
        assertEquals("Phone: $phone", text(R.id.tvPhone))
        assertEquals("new@example.com", server.email(phone))
    }

    @Test
    fun anInvalidEmailIsRefused() {
        openChangeEmail()
        type(R.id.etEmail, "not-an-email")
        click(R.id.tvSave)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "invalid e-mail" }
        assertEquals(ChangeEmailFragment::class.java, current()!!::class.java)
        assertNull(server.email(phone))
    }

    private fun fillAddress(postcode: String) {
        open(Screens.WALLETTO_ORDER_ADDRESS)
        type(R.id.etCountry, "Portugal")
        type(R.id.etCity, "Lisbon")
        type(R.id.etStreet, "Rua Augusta 1")
        type(R.id.etPostcode, postcode)
        click(R.id.btnSend)
    }

    @Test
    fun orderAddressIsSentAndKept() {
        fillAddress("1100-048")
        waitFor("the step to end") { activity.isFinishing }
        val kept = server.cardAddress(phone)!!
        assertEquals(listOf("Portugal", "Lisbon", "Rua Augusta 1", "1100-048"),
            listOf("country", "city", "street", "postcode").map { kept.get(it).asString })
    }

    @Test
    fun orderAddressWithAnEmptyFieldIsRefused() {
        fillAddress("")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "postcode is required" }
        assertFalse(activity.isFinishing)
        assertNull(server.cardAddress(phone))
    }
}
