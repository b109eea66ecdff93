/*
 * Two periods with no attached values; only their names tell them apart.
 */
package com.syrotra.litesdk.screens.common.domain.dto

enum class SubscriptionPeriod {
    DAILY,
    MONTHLY,
}
