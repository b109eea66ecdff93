package com.syrotra.litesdk.screens.common.domain.dto

/**
 * The session: the access token, the refresh token that renews it, and when the access token
 * expires.
 */
class SyrotraAuth {
    var accessToken: String? = null
        private set
    var refreshToken: String? = null
        private set
    var expiresAt: Long = 0
        private set

    /** The phone being signed up, from sign-up until its SMS code is confirmed. */
    var phone: String? = null

    /**
     * The calls waiting for the renewal that runs, if one runs.
     */
    var renewalWaiters: MutableList<Pair<() -> Unit, (Throwable) -> Unit>>? = null

    fun update(accessToken: String?, refreshToken: String?, ttlSeconds: Int) {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        expiresAt = System.currentTimeMillis() + ttlSeconds * 1000L
    }

    fun hasSession() = !accessToken.isNullOrEmpty()

    fun isExpired() = System.currentTimeMillis() >= expiresAt

    fun clear() = update(null, null, 0)
}
