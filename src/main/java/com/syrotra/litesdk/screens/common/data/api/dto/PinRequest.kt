/*
 * Body of CardsApiInterfaces.changePin; the card id goes in the path.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

class PinRequest(val pin: String)
