/*
 * Holds the sign-up form's state and derives icons, colours and the button's enabled state from
 * it. Every derived value is recomputed on each read.
 */
package com.syrotra.litesdk.screens.auth.signUp.presentation

import com.syrotra.litesdk.R

class SignUpViewModel {
    var phone: String? = null
    var formattedPhone: String? = null
    var password: String? = null
    var referralCode: String? = null
    var termsOfUseChecked = false
    var passwordHidden = true

    val passwordHideIconRes: Int
        get() = if (passwordHidden) R.drawable.ic_password_show else R.drawable.ic_password_hide

    private val hasNumber: Boolean get() = password.orEmpty().any { it.isDigit() }
    private val hasMinLength: Boolean get() = password.orEmpty().length >= MIN_PASSWORD_LENGTH

    val numberConditionIconRes: Int get() = conditionIconRes(hasNumber)
    val numberConditionTextColor: Int get() = conditionTextColor(hasNumber)
    val minLengthConditionIconRes: Int get() = conditionIconRes(hasMinLength)
    val minLengthConditionTextColor: Int get() = conditionTextColor(hasMinLength)

    /**
     * phone includes the leading "+", so a length above 10 means at least 10 digits. For example,
     * "+1234567890" (11 characters) passes and "+123456789" fails. All four conditions must hold.
     */
    val isSignUpBtnEnabled: Boolean
        get() = phone.orEmpty().length > MIN_PHONE_DIGITS && hasNumber && hasMinLength && termsOfUseChecked

    /**
     * Until a password is typed, both helpers return a neutral state: 0 (no icon) and gray. After
     * that, each rule shows ok or failed. For example, "abcdefgh" passes the length rule but fails
     * the digit rule.
     */
    private fun conditionIconRes(met: Boolean) = when {
        password.isNullOrEmpty() -> 0
        met -> R.drawable.ic_password_condition_ok
        else -> R.drawable.ic_password_condition_failed
    }

    private fun conditionTextColor(met: Boolean) = when {
        password.isNullOrEmpty() -> R.color.gray
        met -> R.color.green
        else -> R.color.red
    }

    companion object {
        const val MIN_PASSWORD_LENGTH = 8
        const val MIN_PHONE_DIGITS = 10
        const val MAX_PHONE_DIGITS = 15
    }
}
