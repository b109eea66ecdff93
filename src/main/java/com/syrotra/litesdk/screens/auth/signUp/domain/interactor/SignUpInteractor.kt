/*
 * Runs sign-up through CommonInteractor.execute and passes onSuccess and onError on unchanged. It
 * also exposes the stored referral code so the presenter can show it.
 */
package com.syrotra.litesdk.screens.auth.signUp.domain.interactor

import com.syrotra.litesdk.screens.auth.signUp.data.SignUpRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class SignUpInteractor(private val repository: SignUpRepository) : CommonInteractor() {

    fun signUp(phone: String, password: String, referralCode: String?, onSuccess: (Unit) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.signUp(phone, password, referralCode) }, onSuccess, onError)

    fun referralCode() = repository.referralCode()
}
