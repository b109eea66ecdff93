/*
 * Fills a RadioGroup with one button per CryptoCurrencyType and reads the chosen one back by its
 * label.
 */
package com.syrotra.litesdk.screens.receive.presentation

import android.widget.RadioButton
import android.widget.RadioGroup
import com.syrotra.litesdk.screens.common.domain.dto.CryptoCurrencyType

fun RadioGroup.showCurrencies(selected: String = CryptoCurrencyType.defaultCurrency, onSelected: (String) -> Unit = {}) {
    CryptoCurrencyType.values().forEach { type ->
        addView(RadioButton(context).apply {
            // A fixed id, so the checked one is restored with the view's state.
            id = type.ordinal + 1
            text = type.name
            isChecked = type.name == selected
        })
    }
    // Set after the buttons are added, so the initial check does not report a selection.
    setOnCheckedChangeListener { _, _ -> onSelected(selectedCurrency) }
}

val RadioGroup.selectedCurrency: String
    get() = findViewById<RadioButton>(checkedRadioButtonId).text.toString()
