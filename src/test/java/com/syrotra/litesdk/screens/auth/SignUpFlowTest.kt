/*
 * Walks the sign-up screens of an SDK that is configured but has no session. Opening HISTORY
 * therefore starts at signUpFragment, and a finished sign-up returns to historyFragment. The
 * helpers type into fields and idle the main looper so text watchers and button states update.
 * Steps that need the test server wait on the navigation destination, because replies arrive on
 * OkHttp threads. The server supplies the confirmation codes and records the email that is
 * entered.
 */
package com.syrotra.litesdk.screens.auth

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SdkScreenTest
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * signedIn false: the base class configures the SDK for this phone but creates no user or session,
 * so signUp registers it.
 */
class SignUpFlowTest : SdkScreenTest("+79123456789", signedIn = false) {
    @Before
    fun openHistory() {
        open(Screens.HISTORY)
        idle()
    }

    /**
     * Reads the current destination id from the NavHostFragment in navHost; it is null before the
     * graph is set.
     */
    private fun destination() =
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController.currentDestination?.id

    /**
     * The !! makes a missing view fail at once, at the lookup.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun type(id: Int, value: String) {
        view<EditText>(id).setText(value)
        idle()
    }

    private fun click(id: Int) {
        // Asserting enabled first makes a disabled button fail the test, instead of the click
        // silently doing nothing.
        assertTrue(view<TextView>(id).isEnabled)
        view<TextView>(id).performClick()
    }

    private fun signUp() {
        // drop(1) removes the leading "+", so the digits are typed as a user would type them.
        type(R.id.etPhone, phone.drop(1))
        type(R.id.etPassword, "secret123")
        click(R.id.tvSignUp)
        waitFor { destination() == R.id.signUpConfirmFragment }
    }

    private fun color(id: Int, res: Int) =
        assertEquals(ContextCompat.getColor(activity, res), view<TextView>(id).currentTextColor)

    @Test
    fun signUpConfirmEmailAndPinLeadToTheAskedForScreen() {
        assertEquals(R.id.signUpFragment, destination())
        signUp()
        // The code is the one the server last issued for this phone.
        type(R.id.etCode, server.lastCode(phone))
        click(R.id.tvConfirm)
        waitFor { destination() == R.id.signUpEmailFragment }
        type(R.id.etEmail, "user@mail")
        // The first address keeps Next disabled; the full address below enables it.
        assertFalse(view<TextView>(R.id.tvNext).isEnabled)
        type(R.id.etEmail, "new.user@mail.example")
        click(R.id.tvNext)
        waitFor { destination() == R.id.createPinFragment }
        assertEquals("new.user@mail.example", server.email(phone))
        type(R.id.etPin, "2580")
        // The PIN is entered twice, once to create it and once to repeat it, and no button is
        // pressed; the matching repeat alone leads to the history screen that was asked for.
        type(R.id.etPin, "2580")
        assertEquals(R.id.historyFragment, destination())
    }

    @Test
    fun passwordConditionsShowWhichRuleIsMet() {
        // "abc4" contains a digit but is shorter than the length rule, so one condition turns
        // green and the other red; clearing the field turns the conditions gray and hides the
        // icon.
        type(R.id.etPassword, "abc4")
        color(R.id.tvNumberCondition, R.color.green)
        color(R.id.tvMinLengthCondition, R.color.red)
        assertEquals(View.VISIBLE, view<View>(R.id.ivNumberCondition).visibility)
        type(R.id.etPassword, "")
        color(R.id.tvNumberCondition, R.color.gray)
        assertEquals(View.INVISIBLE, view<View>(R.id.ivNumberCondition).visibility)
    }

    @Test
    fun signUpButtonNeedsPhonePasswordRulesAndTerms() {
        val button = view<TextView>(R.id.tvSignUp)
        type(R.id.etPassword, "secret123")
        // A valid password alone is not enough. The button enables once a phone is typed, without
        // touching the checkbox, so the terms box starts checked.
        assertFalse(button.isEnabled)
        type(R.id.etPhone, "79123456789")
        assertTrue(button.isEnabled)
        view<CheckBox>(R.id.cbTermsOfUse).isChecked = false
        assertFalse(button.isEnabled)
    }

    @Test
    fun phoneIsFormattedAsTyped() {
        type(R.id.etPhone, "79123456789")
        assertEquals("+7 912 345-67-89", view<EditText>(R.id.etPhone).text.toString())
        // 17 digits are typed; the expected text keeps the first 15, the most E.164 allows, and
        // drops all spacing and brackets.
        type(R.id.etPhone, "+1 (415) 555 26 71 99 99 99")
        assertEquals("+141555526719999", view<EditText>(R.id.etPhone).text.toString())
    }

    @Test
    fun aWrongCodeIsRefused() {
        signUp()
        // Picks a code that cannot equal the one the server issued.
        type(R.id.etCode, if (server.lastCode(phone) == "111111") "222222" else "111111")
        click(R.id.tvConfirm)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("wrong code", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.signUpConfirmFragment, destination())
    }

    @Test
    fun aReferralCodeIsShownOnceAfterComingBack() {
        signUp()
        // Back from the code step returns to signUpFragment, where the referral field lives.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        lite.component.appsFlyerStorage.referralCode = "FRIEND7"
        val toasts = ShadowToast.shownToastCount()
        // This broadcast makes the screen read the stored referral code again.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("action_referral_code_updated"))
        idle()
        assertEquals("FRIEND7", view<EditText>(R.id.etReferralCode).text.toString())
        // Exactly one new toast appears for the applied code.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
