/*
 * Element of WalletApiInterfaces.getWallets; all three fields default to null.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

import java.math.BigDecimal

class WalletResponse(var currency: String? = null, var balance: BigDecimal? = null, var address: String? = null)
