/*
 * Body of CardsApiInterfaces.loadCard; the card id travels in the path instead.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

import java.math.BigDecimal

class CardLoadRequest(val currency: String, val amount: BigDecimal)
