/*
 * Body of WalletApiInterfaces.sendToWallet, which answers with a History record.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

import java.math.BigDecimal

class SendWalletRequest(val currency: String, val address: String, val amount: BigDecimal)
