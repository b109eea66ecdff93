/*
 * The listener is registered in init, so the controller is active as soon as it is constructed.
 */
package com.syrotra.litesdk.screens.auth.signUp.presentation

import android.content.Context
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** Tells onFocusChanged of each focus change of the field until onStop. */
@Suppress("UNUSED_PARAMETER")
class InputFieldController(
    context: Context?,
    inputLayout: TextInputLayout,
    private val editText: EditText,
    onFocusChanged: (Boolean) -> Unit,
) {
    init {
        editText.setOnFocusChangeListener { _, hasFocus -> onFocusChanged(hasFocus) }
    }

    fun onStop() {
        // Setting the listener to null removes whatever focus listener the field has at that
        // moment, not only the one this controller added.
        editText.onFocusChangeListener = null
    }
}
