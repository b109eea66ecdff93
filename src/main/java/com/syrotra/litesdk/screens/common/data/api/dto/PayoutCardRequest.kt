/*
 * Body of WalletApiInterfaces.payoutToCard, which answers with a History record.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

import java.math.BigDecimal

class PayoutCardRequest(val currency: String, val cardNumber: String, val amount: BigDecimal)
