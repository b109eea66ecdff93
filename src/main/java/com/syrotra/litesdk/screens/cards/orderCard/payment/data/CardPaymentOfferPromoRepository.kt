package com.syrotra.litesdk.screens.cards.orderCard.payment.data

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces

/**
 * The card payment offers bought with a promo code. Only built by its factory so far.
 */
class CardPaymentOfferPromoRepository(private val api: CardsApiInterfaces)
