package com.syrotra.litesdk.screens.cards.orderCard.paymentConfirm.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.WallettoPaymentRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

/**
 * Creates the payment offer for the ordered card. Only built by its factory so far.
 */
class CreateCardPaymentOfferInteractor(private val repository: WallettoPaymentRepository) : CommonInteractor()
