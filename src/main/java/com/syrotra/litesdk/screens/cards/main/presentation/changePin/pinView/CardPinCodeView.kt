/*
 * Wraps one EditText inflated from view_card_pin_code and reports to a single listener each time
 * its text reaches exactly PIN_LENGTH characters. enable and disable gate input, and
 * updatePinCodeResult recolours the text from a CardPinCodeResult.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.changePin.pinView

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.domain.dto.SimpleTextWatcher

/**
 * A four-digit PIN field: the callback gets the PIN once all its digits are typed.
 */
class CardPinCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface CardPinCodeViewListener {
        fun onPinCodeEntered(pinCode: String)
    }

    /**
     * Only one listener is kept, and setCallback replaces it; entries made before a listener is
     * set are dropped.
     */
    private var listener: CardPinCodeViewListener? = null

    private val etPinCode: EditText

    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_pin_code, this, true)
        etPinCode = ViewCompat.requireViewById<EditText>(this, R.id.etPinCode)
        etPinCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Fires on every change that leaves exactly 4 characters, so deleting the fourth
                // character and typing it again reports the PIN a second time.
                if (s.length == PIN_LENGTH) listener?.onPinCodeEntered(s.toString())
            }
        })
    }

    fun setCallback(listener: CardPinCodeViewListener) {
        this.listener = listener
    }

    fun enable() {
        etPinCode.isEnabled = true
        // Clearing triggers afterTextChanged with length 0, which reports nothing, so re-enabling
        // starts an empty entry without a callback.
        etPinCode.setText("")
        etPinCode.requestFocus()
    }

    fun disable() {
        etPinCode.isEnabled = false
    }

    fun updatePinCodeResult(result: CardPinCodeResult) {
        etPinCode.setTextColor(ContextCompat.getColor(context, result.colorRes))
    }

    private companion object {
        const val PIN_LENGTH = 4
    }
}
