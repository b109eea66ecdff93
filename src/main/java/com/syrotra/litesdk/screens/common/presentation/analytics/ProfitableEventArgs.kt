package com.syrotra.litesdk.screens.common.presentation.analytics

/**
 * The amounts of an event that brings money in: what was received and what it was paid with.
 */
data class ProfitableEventArgs(
    val amount: String,
    val currency: String,
    val debitAmount: String,
    val debitCurrency: String,
)
