/*
 * Mutable state of the confirmation screen; confirming is enabled only for a six-character code
 * while no request runs.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.presentation

class SignUpConfirmViewModel {
    var phone: String? = null
    var code = ""
    var showProgress = false

    val isConfirmEnabled: Boolean get() = code.length == CODE_LENGTH && !showProgress

    companion object {
        const val CODE_LENGTH = 6
    }
}
