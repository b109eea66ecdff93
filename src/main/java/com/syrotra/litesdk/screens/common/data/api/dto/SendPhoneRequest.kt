/*
 * Body of WalletApiInterfaces.sendToPhone, which answers with a History record.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

import java.math.BigDecimal

class SendPhoneRequest(val currency: String, val phone: String, val amount: BigDecimal)
