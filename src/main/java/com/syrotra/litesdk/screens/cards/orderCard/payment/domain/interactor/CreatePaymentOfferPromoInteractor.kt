package com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.CardPaymentOfferPromoRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

/**
 * Creates a promo payment offer for the ordered card. Only built by its factory so far.
 */
class CreatePaymentOfferPromoInteractor(private val repository: CardPaymentOfferPromoRepository) : CommonInteractor()
