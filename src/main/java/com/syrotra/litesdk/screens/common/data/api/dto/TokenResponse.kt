package com.syrotra.litesdk.screens.common.data.api.dto

/** ttl: seconds the access token lives. */
class TokenResponse(var accessToken: String? = null, var refreshToken: String? = null, var ttl: Long? = null)
