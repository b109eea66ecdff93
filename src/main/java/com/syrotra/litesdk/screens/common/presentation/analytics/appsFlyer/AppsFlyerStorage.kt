package com.syrotra.litesdk.screens.common.presentation.analytics.appsFlyer

import android.content.SharedPreferences

class AppsFlyerStorage(private val preferences: SharedPreferences) {

    /** The install's referral code; the host announces a new one with "action_referral_code_updated". */
    var referralCode: String?
        get() = preferences.getString(KEY_REFERRAL_CODE, null)
        set(value) = preferences.edit().putString(KEY_REFERRAL_CODE, value).apply()

    companion object {
        private const val KEY_REFERRAL_CODE = "appsflyer_referral_code"
    }
}
