package com.syrotra.litesdk.screens.common.data.api.dto

import java.math.BigDecimal

/** min and max bound the amount in sourceCurrency. */
class RateResponse(
    var sourceCurrency: String? = null,
    var targetCurrency: String? = null,
    var rate: BigDecimal? = null,
    var min: BigDecimal? = null,
    var max: BigDecimal? = null,
)
