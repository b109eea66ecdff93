package com.syrotra.litesdk.screens.common.domain.dto

import com.syrotra.litesdk.common.utils.CurrencyUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * An amount and its currency as the screens show it: thousands grouped by spaces, a point before
 * the fraction, fiat amounts with two fraction digits, crypto amounts with up to eight (or up to
 * the given scale), and the currency after the number.
 */
class Price(
    val value: BigDecimal?,
    val currency: String? = null,
    val fiatCurrency: String? = null,
    val scale: Int? = null,
) {
    fun formattedPrice(allowPlus: Boolean = false): String {
        val amount = value ?: return ""
        val code = fiatCurrency ?: currency
        val fiat = scale == null && CurrencyUtil.isFiat(code)
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }
        val format = DecimalFormat("#,##0", symbols).apply {
            roundingMode = RoundingMode.HALF_DOWN
            maximumFractionDigits = scale ?: CurrencyUtil.scale(code)
            minimumFractionDigits = if (fiat) 2 else 0
        }
        val sign = if (allowPlus && amount.signum() > 0) "+" else ""
        val suffix = if (code.isNullOrEmpty()) "" else " $code"
        return sign + format.format(amount) + suffix
    }
}
