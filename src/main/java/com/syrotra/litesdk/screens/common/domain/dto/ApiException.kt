package com.syrotra.litesdk.screens.common.domain.dto

/**
 * The server's refusal: its HTTP code and message.
 */
class ApiException(val code: Int, message: String?) : Exception(message)
