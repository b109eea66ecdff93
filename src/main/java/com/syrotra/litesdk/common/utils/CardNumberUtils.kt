package com.syrotra.litesdk.common.utils

object CardNumberUtils {
    /**
     * Keeps the first and last four characters of a card number or address and hides the rest:
     * "4111111111111111" gives "4111 **** 1111". Short values are returned as they are.
     */
    fun hideCardNumber(number: String?): String? {
        if (number == null || number.length <= 8) return number
        return "${number.take(4)} **** ${number.takeLast(4)}"
    }
}
