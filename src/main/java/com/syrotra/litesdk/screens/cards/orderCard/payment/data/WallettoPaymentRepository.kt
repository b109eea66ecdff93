/*
 * Keeps a CardsApiInterfaces; each of the three payment offer interactors takes one of these
 * repositories.
 */
package com.syrotra.litesdk.screens.cards.orderCard.payment.data

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces

class WallettoPaymentRepository(private val api: CardsApiInterfaces)
