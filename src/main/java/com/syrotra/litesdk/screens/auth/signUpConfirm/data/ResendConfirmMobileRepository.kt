/*
 * Asks the API to resend the sign-up code to the phone in the SyrotraAuth session. A null phone is
 * sent as an empty string rather than rejected.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.data

import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.dto.PhoneRequest
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth

class ResendConfirmMobileRepository(private val syrotraAuth: SyrotraAuth, private val api: AuthApiInterfaces) {
    fun resend() = api.resendSignUpCode(PhoneRequest(syrotraAuth.phone.orEmpty()))
}
