/*
 * Body of AuthApiInterfaces.refreshToken, which answers with a TokenResponse.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

class RefreshRequest(val refreshToken: String)
