package com.syrotra.litesdk.screens.auth

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.emoji2.text.EmojiCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto.SignUpEmailType
import com.syrotra.litesdk.screens.auth.signUpEmail.presentation.SignUpEmailFragment
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity
import com.syrotra.litesdk.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The sign-up flow, shown when the SDK has no session, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {
    private val server = StubServer(0)
    private val phone = "+79123456789"
    private lateinit var lite: SyrotraLite
    private lateinit var activity: LiteSDKActivity

    @Before
    fun setUp() {
        server.start()
        System.setProperty(SyrotraLite.API_URL_PROPERTY, server.url())
        SyrotraLite.INSTANCE = null
        // The host's merged manifest would run emoji2's initializer (EmojiEditText needs it); here
        // it is set up by hand, without fonts.
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader {
            it.onFailed(RuntimeException("no emoji font in tests"))
        }) {})
        lite = SyrotraLite.getInstance(RuntimeEnvironment.getApplication())
        lite.configure("https://api.example")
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
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment

    private fun destination() = navHost().navController.currentDestination?.id

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun type(id: Int, value: String) {
        view<EditText>(id).setText(value)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(id: Int) {
        assertTrue(view<TextView>(id).isEnabled)
        view<TextView>(id).performClick()
    }

    private fun signUp() {
        type(R.id.etPhone, phone.drop(1))
        type(R.id.etPassword, "secret123")
        click(R.id.tvSignUp)
    }

    private fun color(res: Int) = ContextCompat.getColor(activity, res)

    @Test
    fun signUpConfirmEmailAndPinLeadToTheAskedForScreen() {
        open(Screens.HISTORY)
        assertEquals(R.id.signUpFragment, destination())
        signUp()
        waitFor("the confirm screen") { destination() == R.id.signUpConfirmFragment }
        type(R.id.etCode, server.lastCode(phone))
        click(R.id.tvConfirm)
        waitFor("the e-mail screen") { destination() == R.id.signUpEmailFragment }
        type(R.id.etEmail, "new.user@mail.example")
        click(R.id.tvNext)
        waitFor("the PIN screen") { destination() == R.id.createPinFragment }
        assertEquals("new.user@mail.example", server.email(phone))
        type(R.id.etPin, "2580")
        assertEquals(activity.getString(R.string.create_pin_repeat), view<TextView>(R.id.tvTitle).text.toString())
        type(R.id.etPin, "2580")
        assertEquals(R.id.historyFragment, destination())
        assertTrue(lite.component.syrotraAuth.hasSession())
    }

    @Test
    fun passwordConditionsShowWhichRuleIsMet() {
        open(Screens.HISTORY)
        type(R.id.etPassword, "abc")
        assertEquals(color(R.color.red), view<TextView>(R.id.tvNumberCondition).currentTextColor)
        assertEquals(color(R.color.red), view<TextView>(R.id.tvMinLengthCondition).currentTextColor)
        type(R.id.etPassword, "abc4")
        assertEquals(color(R.color.green), view<TextView>(R.id.tvNumberCondition).currentTextColor)
        assertEquals(color(R.color.red), view<TextView>(R.id.tvMinLengthCondition).currentTextColor)
        assertEquals(View.VISIBLE, view<ImageView>(R.id.ivNumberCondition).visibility)
        type(R.id.etPassword, "")
        assertEquals(color(R.color.gray), view<TextView>(R.id.tvNumberCondition).currentTextColor)
        assertEquals(View.INVISIBLE, view<ImageView>(R.id.ivNumberCondition).visibility)
        assertEquals(View.GONE, view<ImageView>(R.id.ivShowPassword).visibility)
    }

    @Test
    fun signUpButtonNeedsPhonePasswordRulesAndTerms() {
        open(Screens.HISTORY)
        val button = view<TextView>(R.id.tvSignUp)
        type(R.id.etPassword, "secret123")
        assertFalse(button.isEnabled)
        type(R.id.etPhone, "7912345")
        assertFalse(button.isEnabled)
        type(R.id.etPhone, "79123456789")
        assertTrue(button.isEnabled)
        view<CheckBox>(R.id.cbTermsOfUse).isChecked = false
        assertFalse(button.isEnabled)
        view<CheckBox>(R.id.cbTermsOfUse).isChecked = true
        type(R.id.etPassword, "secretpassword")
        assertFalse(button.isEnabled)
    }

    @Test
    fun phoneIsFormattedAsTyped() {
        open(Screens.HISTORY)
        type(R.id.etPhone, "79123456789")
        assertEquals("+7 912 345-67-89", view<EditText>(R.id.etPhone).text.toString())
        type(R.id.etPhone, "+1 (415) 555 26 71 99 99 99")
        assertEquals("+141555526719999", view<EditText>(R.id.etPhone).text.toString())
    }

    @Test
    fun aPhoneAlreadySignedUpIsRefused() {
        server.createUser(phone, "secret1")
        open(Screens.HISTORY)
        signUp()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("phone already registered", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.signUpFragment, destination())
    }

    @Test
    fun aWrongCodeIsRefusedAndAResentOneIsTaken() {
        open(Screens.HISTORY)
        signUp()
        waitFor("the confirm screen") { destination() == R.id.signUpConfirmFragment }
        val first = server.lastCode(phone)
        type(R.id.etCode, if (first == "111111") "222222" else "111111")
        click(R.id.tvConfirm)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.signUpConfirmFragment, destination())
        assertFalse(lite.component.syrotraAuth.hasSession())
        view<TextView>(R.id.tvResend).performClick()
        waitFor("the new code") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.sign_up_confirm_code_sent) }
        type(R.id.etCode, server.lastCode(phone))
        click(R.id.tvConfirm)
        waitFor("the e-mail screen") { destination() == R.id.signUpEmailFragment }
    }

    @Test
    fun anInvalidEmailIsNotSent() {
        val tokens = server.createUser(phone, "secret1")
        lite.component.syrotraAuth.update(tokens.accessToken, tokens.refreshToken, tokens.ttl.toInt())
        open(Screens.HISTORY)
        val args = Bundle().apply {
            putSerializable(SignUpEmailFragment.ARG_SIGN_UP_EMAIL_TYPE, SignUpEmailType.SIGN_UP)
            putSerializable(SignUpEmailFragment.ARG_CREATE_PIN_TYPE, CreatePinType.SIGN_UP)
        }
        navHost().navController.navigate(R.id.signUpEmailFragment, args)
        shadowOf(Looper.getMainLooper()).idle()
        type(R.id.etEmail, "user@mail")
        assertFalse(view<TextView>(R.id.tvNext).isEnabled)
        view<EditText>(R.id.etEmail).onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.email(phone))
        assertEquals(R.id.signUpEmailFragment, destination())
    }

    @Test
    fun aReferralCodeIsFilledWhenItArrives() {
        open(Screens.HISTORY)
        lite.component.appsFlyerStorage.referralCode = "REF12345"
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("action_referral_code_updated"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view<View>(R.id.tilReferralCode).visibility)
        assertEquals("REF12345", view<EditText>(R.id.etReferralCode).text.toString())
        assertEquals(View.GONE, view<View>(R.id.tvReferralCode).visibility)
    }
}
