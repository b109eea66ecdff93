package com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.data

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces

/**
 * The pre-order of the card. Only built by its factory so far.
 */
class PreorderSyrotraCardRepository(private val api: CardsApiInterfaces)
