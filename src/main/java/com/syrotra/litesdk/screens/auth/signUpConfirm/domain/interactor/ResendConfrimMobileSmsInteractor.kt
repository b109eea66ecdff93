/*
 * Passes the resend request to CommonInteractor.execute as a lambda rather than as its result, so
 * execute decides when it runs; results go to onSuccess or onError.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.domain.interactor

import com.syrotra.litesdk.screens.auth.signUpConfirm.data.ResendConfirmMobileRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class ResendConfrimMobileSmsInteractor(private val repository: ResendConfirmMobileRepository) : CommonInteractor() {
    fun resend(onSuccess: (Unit) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.resend() }, onSuccess, onError)
}
