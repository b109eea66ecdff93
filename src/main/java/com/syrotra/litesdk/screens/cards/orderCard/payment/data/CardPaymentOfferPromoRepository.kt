/*
 * Keeps a CardsApiInterfaces; each of the three promo interactors takes one of these repositories.
 */
package com.syrotra.litesdk.screens.cards.orderCard.payment.data

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces

class CardPaymentOfferPromoRepository(private val api: CardsApiInterfaces)
