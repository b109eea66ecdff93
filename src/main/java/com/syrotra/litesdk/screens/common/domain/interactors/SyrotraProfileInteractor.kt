/*
 * Changes the e-mail through execute. The updated profile goes to onSuccess, and a refusal that is
 * not renewed away arrives as an ApiException with the HTTP code.
 */
package com.syrotra.litesdk.screens.common.domain.interactors

import com.syrotra.litesdk.screens.common.data.api.dto.ProfileResponse
import com.syrotra.litesdk.screens.common.data.repo.ProfileRepository

/**
 * Changes the user's profile on the server.
 */
class SyrotraProfileInteractor(private val repository: ProfileRepository) : CommonInteractor() {
    fun changeEmail(email: String, onSuccess: (ProfileResponse) -> Unit, onError: (Throwable) -> Unit) =
        execute({ repository.changeEmail(email) }, onSuccess, onError)
}
