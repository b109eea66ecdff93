/*
 * Element of getCards; every field except changePinBySms is nullable and defaults to null, and
 * changePinBySms defaults to false.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

import java.math.BigDecimal

class CardResponse(
    var id: String? = null,
    var cardNumber: String? = null,
    var balance: BigDecimal? = null,
    var currency: String? = null,
    var type: String? = null,
    var changePinBySms: Boolean = false,
)
