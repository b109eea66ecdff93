/*
 * Sends the typed code with the session's phone to confirmSignUp. The phone is read at call time,
 * and an empty string is sent when none is set.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.data

import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.dto.SignUpConfirmRequest
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth

class SignUpConfirmRepository(private val syrotraAuth: SyrotraAuth, private val api: AuthApiInterfaces) {
    fun confirm(code: String) = api.confirmSignUp(SignUpConfirmRequest(syrotraAuth.phone.orEmpty(), code))
}
