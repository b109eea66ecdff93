package com.syrotra.litesdk.screens.cards.orderCard.identity.data

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces

/**
 * The identity step of ordering the card. Only built by its factory so far.
 */
class KokardKic0Repository(private val api: CardsApiInterfaces)
