package com.syrotra.litesdk.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Reads an amount as people type it: spaces between digit groups are dropped and a comma is the
 * decimal point ("1 234,5" is 1234.5). Text that is not a number reads as zero.
 */
fun String?.toBigDecimalSafe(): BigDecimal =
    this?.replace(" ", "")?.replace(",", ".")?.toBigDecimalOrNull() ?: BigDecimal.ZERO

/**
 * True when the amount lies below min or above max; a missing bound does not limit it.
 */
fun BigDecimal.isOutside(min: BigDecimal?, max: BigDecimal?): Boolean =
    min?.let { this < it } == true || max?.let { this > it } == true

/**
 * Division by zero gives zero instead of throwing.
 */
fun BigDecimal.divideSafe(divisor: BigDecimal, scale: Int): BigDecimal =
    if (divisor.signum() == 0) BigDecimal.ZERO.setScale(scale) else divide(divisor, scale, RoundingMode.HALF_DOWN)
