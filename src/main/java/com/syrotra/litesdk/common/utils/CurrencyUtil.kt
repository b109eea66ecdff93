package com.syrotra.litesdk.common.utils

import java.util.Currency

object CurrencyUtil {
    /**
     * Fiat currencies are those with an ISO 4217 code, such as EUR or USD.
     */
    fun isFiat(currency: String?): Boolean =
        !currency.isNullOrEmpty() && runCatching { Currency.getInstance(currency) }.isSuccess

    /**
     * Fraction digits of an amount: two for fiat, eight for crypto.
     */
    fun scale(currency: String?) = if (isFiat(currency)) 2 else 8
}
