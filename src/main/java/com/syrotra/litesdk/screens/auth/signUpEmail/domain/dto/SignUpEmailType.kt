/*
 * Kinds of email step, each carrying its description string resource.
 */
package com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto

import com.syrotra.litesdk.R

enum class SignUpEmailType(val descriptionRes: Int) {
    SIGN_UP(R.string.sign_up_email_description)
}
