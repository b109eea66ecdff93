/*
 * Holds a CardsApiInterfaces instance and declares no methods.
 */
package com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.data

import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces

class PreorderSyrotraCardRepository(private val api: CardsApiInterfaces)
