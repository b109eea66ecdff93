package com.syrotra.litesdk.screens.common.data.api.dto

/** The body of every refusal (HTTP 4xx). */
class ErrorResponse(var message: String? = null)
