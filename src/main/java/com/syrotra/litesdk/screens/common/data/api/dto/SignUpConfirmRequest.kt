/*
 * Body of AuthApiInterfaces.confirmSignUp, which answers with a TokenResponse.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

class SignUpConfirmRequest(val phone: String, val code: String)
