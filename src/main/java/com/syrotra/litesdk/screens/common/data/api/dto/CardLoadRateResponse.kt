package com.syrotra.litesdk.screens.common.data.api.dto

import java.math.BigDecimal

/** rate: card currency per unit of the loaded currency; fee in the card currency; min/max in the loaded currency. */
class CardLoadRateResponse(
    var rate: BigDecimal? = null,
    var fee: BigDecimal? = null,
    var min: BigDecimal? = null,
    var max: BigDecimal? = null,
)
