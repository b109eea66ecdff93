/*
 * Builds the auth API calls that read the profile and change the e-mail, wrapping the new address
 * in a request body; the calls are returned unstarted.
 */
package com.syrotra.litesdk.screens.common.data.repo

import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.dto.EmailRequest

class ProfileRepository(private val api: AuthApiInterfaces) {
    fun getProfile() = api.getProfile()

    fun changeEmail(email: String) = api.changeEmail(EmailRequest(email))
}
