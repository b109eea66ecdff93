/*
 * Runs both rounds of PIN entry from a single text field. A watcher reacts only when exactly four
 * characters are present, and firstPin keeps the first round so the second round can be compared
 * against it. A mismatch clears firstPin and goes back to the first prompt with an error.
 */
package com.syrotra.litesdk.screens.auth.createPin.presentation

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.common.domain.dto.SimpleTextWatcher
import com.syrotra.litesdk.screens.common.domain.dto.StatusBarKind
import com.syrotra.litesdk.screens.common.presentation.activity.FragmentActivityCallbacks
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonFragment
import java.security.MessageDigest

/** The PIN is typed twice; when both agree it is kept (as its SHA-256) and the flow ends with authReady. */
class CreatePinFragment : CommonFragment() {

    /**
     * This is null during the first round and holds the first entry during the second.
     */
    private var firstPin: String? = null

    override fun kindOfStatusBar() = StatusBarKind.Darkterium

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layoutInflater.inflate(R.layout.fragment_create_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etPin = view.findViewById<EditText>(R.id.etPin)
        etPin.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Only the length is checked here. When showStep clears the field, this watcher
                // fires again with length 0, which is ignored, so no entry is handled twice.
                if (s?.length == PIN_LENGTH) onPinEntered(s.toString())
            }
        })
        showKeyboard(etPin)
    }

    private fun onPinEntered(pin: String) {
        val first = firstPin
        // For example, 1234 then 1234 stores the hash and calls authReady. 1234 then 1243 resets
        // to the first prompt. The host activity must implement FragmentActivityCallbacks for the
        // cast to succeed.
        when {
            first == null -> {
                firstPin = pin
                showStep(R.string.create_pin_repeat)
            }
            first == pin -> {
                keepPin(pin)
                (activity as FragmentActivityCallbacks).authReady()
            }
            else -> {
                firstPin = null
                showStep(R.string.create_pin_title)
                showError(getString(R.string.create_pin_mismatch))
            }
        }
    }

    private fun showStep(titleRes: Int) {
        requireView().findViewById<TextView>(R.id.tvTitle).setText(titleRes)
        requireView().findViewById<EditText>(R.id.etPin).setText("")
    }

    private fun keepPin(pin: String) {
        // Each of the 32 digest bytes becomes two lowercase hex digits, which gives a 64-character
        // string. toByteArray encodes the PIN as UTF-8.
        val hash = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()).joinToString("") { "%02x".format(it) }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read made right after, in the same process, already sees the hash.
        SyrotraLite.getInstance(requireContext()).component.preferences.edit().putString(KEY_PIN_HASH, hash).apply()
    }

    companion object {
        const val ARG_CREATE_PIN_TYPE = "ARG_CREATE_PIN_TYPE"
        const val KEY_PIN_HASH = "pin_hash"
        private const val PIN_LENGTH = 4
    }
}
