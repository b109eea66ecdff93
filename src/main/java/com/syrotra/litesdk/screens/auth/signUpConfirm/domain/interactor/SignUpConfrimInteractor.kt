/*
 * Confirms a code through CommonInteractor.execute. Unlike the resend interactor, success hands
 * onSuccess a TokenResponse instead of Unit.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor

import com.syrotra.litesdk.screens.auth.signUpConfirm.data.SignUpConfirmRepository
import com.syrotra.litesdk.screens.common.data.api.dto.TokenResponse
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class SignUpConfrimInteractor(private val repository: SignUpConfirmRepository) : CommonInteractor() {
    fun confirm(code: String, onSuccess: (TokenResponse) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.confirm(code) }, onSuccess, onError)
}
