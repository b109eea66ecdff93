/*
 * Holds the LiveData fields the amount view observes and AmountViewViewModel writes: currencies,
 * texts, scales, rate, focus and style. The allowed fraction digits on each side are derived from
 * its currency code.
 */
package com.syrotra.litesdk.screens.common.presentation.customViews.amountView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.syrotra.litesdk.common.utils.CurrencyUtil
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

import java.math.BigDecimal

internal class AmountViewViewState : CommonViewState() {
    val currencyFrom = MutableLiveData("")
    val currencyTo = MutableLiveData("")
    val textFrom = MutableLiveData("")
    val textTo = MutableLiveData("")
    /**
     * These have no initial value, so observers receive nothing until the view model first
     * computes a text.
     */
    val externalTextFrom = MutableLiveData<String>()
    val externalTextTo = MutableLiveData<String>()
    val scaleFrom = MutableLiveData(8)
    val scaleTo = MutableLiveData(8)
    val rate = MutableLiveData(BigDecimal.ZERO)
    val isSwapEnable = MutableLiveData(false)
    /**
     * Null until selectWay runs; setStyle reads null as no side chosen yet.
     */
    val focusOnLeft = MutableLiveData<Boolean>()
    val style = MutableLiveData(AmountViewStyle.None)

    // fiat amounts keep 2 fraction digits, crypto amounts 8
    val maxAfterLengthFrom: LiveData<Int> = Transformations.map(currencyFrom) {
        if (CurrencyUtil.isFiat(it)) 2
        else 8
    }

    val maxAfterLengthTo: LiveData<Int> = Transformations.map(currencyTo) {
        if (CurrencyUtil.isFiat(it)) 2
        else 8
    }
}
