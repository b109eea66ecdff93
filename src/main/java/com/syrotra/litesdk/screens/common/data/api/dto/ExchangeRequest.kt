/*
 * Body of WalletApiInterfaces.exchange, which answers with a History record.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

import java.math.BigDecimal

class ExchangeRequest(val from: String, val to: String, val amount: BigDecimal)
