/*
 * Body of CardsApiInterfaces.confirmPin; it pairs the SMS code with the pin.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

class PinConfirmRequest(val smsCode: String, val pin: String)
