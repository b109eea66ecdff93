package com.syrotra.litesdk.screens.receive.presentation

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.syrotra.litesdk.screens.common.domain.dto.CryptoCurrencyType

fun RadioGroup.showCurrencies(selected: String = CryptoCurrencyType.defaultCurrency, onSelected: (String) -> Unit = {}) {
    CryptoCurrencyType.values().forEach { type ->
        addView(RadioButton(context).apply {
            id = View.generateViewId()
            text = type.name
            isChecked = type.name == selected
        })
    }
    setOnCheckedChangeListener { _, _ -> onSelected(selectedCurrency) }
}

val RadioGroup.selectedCurrency: String
    get() = findViewById<RadioButton>(checkedRadioButtonId).text.toString()
