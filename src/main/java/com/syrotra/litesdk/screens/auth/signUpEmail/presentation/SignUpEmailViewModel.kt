/*
 * Input and flags of the email step; createPinType is unset, and throws when read, until the
 * presenter's initView assigns it.
 */
package com.syrotra.litesdk.screens.auth.signUpEmail.presentation

import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType

class SignUpEmailViewModel {
    var email = ""
    var isAddEmailEnabled = false
    var showProgress = false
    var descriptionTextRes = 0
    lateinit var createPinType: CreatePinType
}
