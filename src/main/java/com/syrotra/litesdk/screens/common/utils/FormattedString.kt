/*
 * Builds texts from string resources that take a currency as their format argument. They are read
 * through SyrotraLite's application context, so they follow that context's locale.
 */
package com.syrotra.litesdk.screens.common.utils

import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite

/**
 * Texts that take the currency they speak of.
 */
object FormattedString {
    fun deposit_transactions_lock_in(currency: String) =
        SyrotraLite.appContext.getString(R.string.deposit_transactions_lock_in, currency)

    fun deposit_transactions_unlock(currency: String) =
        SyrotraLite.appContext.getString(R.string.deposit_transactions_unlock, currency)

    fun interest(currency: String) =
        SyrotraLite.appContext.getString(R.string.interest, currency)
}
