package com.syrotra.litesdk.screens.common.domain.interactors

import com.google.gson.JsonParser
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository
import com.syrotra.litesdk.screens.common.domain.dto.ApiException
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs the server calls of an interactor with the session: an access token that has expired, or
 * that the server refuses, is renewed once with the refresh token and the call is made again.
 * Answers arrive on the main thread.
 */
abstract class CommonInteractor {
    lateinit var syrotraAuth: SyrotraAuth
    lateinit var apiAuthRepository: AuthRepository

    fun <T> execute(request: () -> Call<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        if (syrotraAuth.hasSession() && syrotraAuth.isExpired()) {
            renew({ enqueue(request, onSuccess, onError, false) }, onError)
        } else {
            enqueue(request, onSuccess, onError, true)
        }
    }

    private fun <T> enqueue(request: () -> Call<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, mayRenew: Boolean) {
        request().enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                when {
                    response.isSuccessful && body != null -> onSuccess(body)
                    response.isSuccessful -> onError(ApiException(response.code(), "Empty answer"))
                    response.code() == 401 && mayRenew && syrotraAuth.refreshToken != null ->
                        renew({ enqueue(request, onSuccess, onError, false) }, onError)
                    else -> onError(ApiException(response.code(), errorMessage(response)))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) = onError(t)
        })
    }

    /**
     * A refresh token renews once: calls that need renewing while a renewal runs wait for it.
     */
    private fun renew(then: () -> Unit, onError: (Throwable) -> Unit) {
        syrotraAuth.renewalWaiters?.let { it.add(then to onError); return }
        val waiters = mutableListOf(then to onError)
        syrotraAuth.renewalWaiters = waiters
        apiAuthRepository.refreshToken(syrotraAuth.refreshToken ?: "", {
            syrotraAuth.update(it.accessToken, it.refreshToken, (it.ttl ?: 0).toInt())
            syrotraAuth.renewalWaiters = null
            waiters.forEach { waiter -> waiter.first() }
        }, { error ->
            syrotraAuth.renewalWaiters = null
            waiters.forEach { waiter -> waiter.second(error) }
        })
    }

    companion object {
        fun errorMessage(response: Response<*>): String {
            val text = response.errorBody()?.string()
            return runCatching { JsonParser.parseString(text).asJsonObject.get("message").asString }
                .getOrNull() ?: "HTTP ${response.code()}"
        }
    }
}
