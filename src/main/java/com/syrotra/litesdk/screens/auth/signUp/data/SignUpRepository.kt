package com.syrotra.litesdk.screens.auth.signUp.data

import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.dto.SignUpRequest
import com.syrotra.litesdk.screens.common.presentation.analytics.appsFlyer.AppsFlyerStorage

class SignUpRepository(private val api: AuthApiInterfaces, private val appsFlyerStorage: AppsFlyerStorage) {

    /** Without a code typed by the user, the one that came with the install is sent. */
    fun signUp(phone: String, password: String, referralCode: String?) =
        api.signUp(SignUpRequest(phone, password, referralCode ?: appsFlyerStorage.referralCode))

    fun referralCode() = appsFlyerStorage.referralCode
}
