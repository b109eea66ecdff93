/*
 * Fetches the profile through execute, so an expired or refused access token is renewed once
 * before the answer reaches onSuccess or onError.
 */
package com.syrotra.litesdk.screens.common.domain.interactors

import com.syrotra.litesdk.screens.common.data.api.dto.ProfileResponse
import com.syrotra.litesdk.screens.common.data.repo.ProfileRepository

/**
 * The user's profile (phone, e-mail) from the server.
 */
class ProfileInteractor(private val repository: ProfileRepository) : CommonInteractor() {
    fun getProfile(onSuccess: (ProfileResponse) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.getProfile() }, onSuccess, onError)
}
