/*
 * Body of AuthApiInterfaces.signUp; referralCode is optional and defaults to null.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

class SignUpRequest(val phone: String, val password: String, val referralCode: String? = null)
