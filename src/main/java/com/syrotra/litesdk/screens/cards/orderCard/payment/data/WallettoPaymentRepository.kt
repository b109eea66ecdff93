package com.syrotra.litesdk.screens.cards.orderCard.payment.data

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces

/**
 * The payment for the ordered card. Only built by its factory so far.
 */
class WallettoPaymentRepository(private val api: CardsApiInterfaces)
