/*
 * Retrofit endpoints whose paths are relative to the client's base URL; each method returns a Call
 * that sends nothing until it is executed or enqueued.
 */
package com.syrotra.litesdk.screens.common.data.api

import com.syrotra.litesdk.screens.common.data.api.dto.EmailRequest
import com.syrotra.litesdk.screens.common.data.api.dto.PhoneRequest
import com.syrotra.litesdk.screens.common.data.api.dto.ProfileResponse
import com.syrotra.litesdk.screens.common.data.api.dto.RefreshRequest
import com.syrotra.litesdk.screens.common.data.api.dto.SignUpConfirmRequest
import com.syrotra.litesdk.screens.common.data.api.dto.SignUpRequest
import com.syrotra.litesdk.screens.common.data.api.dto.TokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Sign-up, session and profile calls. The Authorization header is added by the HTTP client.
 */
interface AuthApiInterfaces {

    @POST("auth/refresh")
    fun refreshToken(@Body body: RefreshRequest): Call<TokenResponse>

    /**
     * signUp and resendSignUpCode answer with no body (Call<Unit>). Tokens come back only from
     * confirmSignUp, which sends the phone and the code, and from refreshToken.
     */
    @POST("auth/signup")
    fun signUp(@Body body: SignUpRequest): Call<Unit>

    @POST("auth/signup/resend")
    fun resendSignUpCode(@Body body: PhoneRequest): Call<Unit>

    @POST("auth/signup/confirm")
    fun confirmSignUp(@Body body: SignUpConfirmRequest): Call<TokenResponse>

    @GET("profile")
    fun getProfile(): Call<ProfileResponse>

    /**
     * Sent with PUT; it answers with the whole ProfileResponse, as getProfile does.
     */
    @PUT("profile/email")
    fun changeEmail(@Body body: EmailRequest): Call<ProfileResponse>
}
