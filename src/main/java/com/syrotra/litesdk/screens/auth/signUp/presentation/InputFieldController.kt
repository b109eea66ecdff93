package com.syrotra.litesdk.screens.auth.signUp.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.syrotra.litesdk.R

/**
 * Follows the focus of an input field: its hint is drawn in the accent colour while it has focus,
 * and onFocusChanged is told of each change. onStop lets the field go.
 */
class InputFieldController(
    private val context: Context?,
    private val inputLayout: TextInputLayout,
    private val editText: EditText,
    private val onFocusChanged: (Boolean) -> Unit,
) {
    init {
        editText.setOnFocusChangeListener { _, hasFocus ->
            context?.let {
                inputLayout.hintTextColor = ColorStateList.valueOf(
                    ContextCompat.getColor(it, if (hasFocus) R.color.blueterium_100 else R.color.gray))
            }
            onFocusChanged(hasFocus)
        }
    }

    fun onStop() {
        editText.onFocusChangeListener = null
    }
}
