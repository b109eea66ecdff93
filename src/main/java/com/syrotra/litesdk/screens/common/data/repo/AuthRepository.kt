/*
 * Sends the refresh token to the auth API in a request body and reports the new token response, or
 * an error, through callbacks. CommonInteractor.renew uses it to renew a session.
 */
package com.syrotra.litesdk.screens.common.data.repo

import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.dto.RefreshRequest
import com.syrotra.litesdk.screens.common.data.api.dto.TokenResponse
import com.syrotra.litesdk.screens.common.domain.dto.ApiException
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Renews the session: a new access token for the refresh token.
 */
class AuthRepository(private val api: AuthApiInterfaces) {
    fun refreshToken(refreshToken: String, onSuccess: (TokenResponse) -> Unit, onError: (Throwable) -> Unit) {
        api.refreshToken(RefreshRequest(refreshToken)).enqueue(object : Callback<TokenResponse> {
            override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
                val body = response.body()
                // A success code without a body counts as an error, so onSuccess only ever gets a
                // token. A refusal becomes an ApiException carrying the HTTP code and the server's
                // message.
                if (response.isSuccessful && body != null) onSuccess(body)
                else onError(ApiException(response.code(), CommonInteractor.errorMessage(response)))
            }

            override fun onFailure(call: Call<TokenResponse>, t: Throwable) = onError(t)
        })
    }
}
