/*
 * Keeps a CardsApiInterfaces privately; KokardKycRepository_Factory builds a new one on each
 * get().
 */
package com.syrotra.litesdk.screens.cards.orderCard.identity.data

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces

class KokardKycRepository(private val api: CardsApiInterfaces)
