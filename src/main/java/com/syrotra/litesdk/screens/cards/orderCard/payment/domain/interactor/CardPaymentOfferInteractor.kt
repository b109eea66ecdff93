package com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.WallettoPaymentRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

/**
 * The payment offer for the ordered card. Only built by its factory so far.
 */
class CardPaymentOfferInteractor(private val repository: WallettoPaymentRepository) : CommonInteractor()
