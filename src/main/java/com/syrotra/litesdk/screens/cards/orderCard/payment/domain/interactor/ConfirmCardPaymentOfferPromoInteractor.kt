/*
 * A CommonInteractor that keeps a CardPaymentOfferPromoRepository privately and adds no methods of
 * its own.
 */
package com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.CardPaymentOfferPromoRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class ConfirmCardPaymentOfferPromoInteractor(private val repository: CardPaymentOfferPromoRepository) : CommonInteractor()
