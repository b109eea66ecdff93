package com.syrotra.litesdk.screens.common.presentation.analytics.appsFlyer

import android.content.SharedPreferences

/**
 * Keeps the install attribution that sign-up sends along.
 */
class AppsFlyerStorage(private val preferences: SharedPreferences) {

    /**
     * The referral code the install came with; the host announces a new one with the broadcast
     * "action_referral_code_updated".
     */
    var referralCode: String?
        get() = preferences.getString(KEY_REFERRAL_CODE, null)
        set(value) = preferences.edit().putString(KEY_REFERRAL_CODE, value).apply()

    companion object {
        private const val KEY_REFERRAL_CODE = "appsflyer_referral_code"
    }
}
