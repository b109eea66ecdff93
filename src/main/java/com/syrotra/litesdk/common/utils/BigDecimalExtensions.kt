package com.syrotra.litesdk.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Text that is not a number reads as zero.
 */
fun String?.toBigDecimalSafe(): BigDecimal = this?.toBigDecimalOrNull() ?: BigDecimal.ZERO

/**
 * Division by zero gives zero instead of throwing.
 */
fun BigDecimal.divideSafe(divisor: BigDecimal, scale: Int): BigDecimal =
    if (divisor.signum() == 0) BigDecimal.ZERO.setScale(scale) else divide(divisor, scale, RoundingMode.HALF_DOWN)
