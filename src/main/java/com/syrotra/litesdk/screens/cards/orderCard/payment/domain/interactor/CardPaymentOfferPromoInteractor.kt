package com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.CardPaymentOfferPromoRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

/**
 * The payment offer for the ordered card with a promo code. Only built by its factory so far.
 */
class CardPaymentOfferPromoInteractor(private val repository: CardPaymentOfferPromoRepository) : CommonInteractor()
