/*
 * Retrofit endpoints whose paths are relative to the client's base URL. Every method returns an
 * unexecuted Call, and the operation calls share the History answer type with the card endpoints.
 */
package com.syrotra.litesdk.screens.common.data.api

import com.syrotra.litesdk.screens.common.data.api.dto.ContactsRequest
import com.syrotra.litesdk.screens.common.data.api.dto.ContactsResponse
import com.syrotra.litesdk.screens.common.data.api.dto.ExchangeRequest
import com.syrotra.litesdk.screens.common.data.api.dto.PayoutCardRequest
import com.syrotra.litesdk.screens.common.data.api.dto.RateResponse
import com.syrotra.litesdk.screens.common.data.api.dto.SendPhoneRequest
import com.syrotra.litesdk.screens.common.data.api.dto.SendWalletRequest
import com.syrotra.litesdk.screens.common.data.api.dto.WalletAddressResponse
import com.syrotra.litesdk.screens.common.data.api.dto.WalletResponse
import com.syrotra.litesdk.screens.common.data.api.history.History
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Wallets, rates, exchange, sending, contacts, payout and history. Operations answer with the
 * History record they made.
 */
interface WalletApiInterfaces {

    @GET("wallets")
    fun getWallets(): Call<List<WalletResponse>>

    /**
     * The currency is a path segment: getAddress("BTC") requests wallets/BTC/address.
     */
    @GET("wallets/{currency}/address")
    fun getAddress(@Path("currency") currency: String): Call<WalletAddressResponse>

    /**
     * Both currencies are query parameters: getRate("BTC", "EUR") requests rates?from=BTC&to=EUR.
     */
    @GET("rates")
    fun getRate(@Query("from") from: String, @Query("to") to: String): Call<RateResponse>

    @POST("exchange")
    fun exchange(@Body body: ExchangeRequest): Call<History>

    @POST("send/wallet")
    fun sendToWallet(@Body body: SendWalletRequest): Call<History>

    @POST("send/phone")
    fun sendToPhone(@Body body: SendPhoneRequest): Call<History>

    /**
     * Posts the whole phone list in one body rather than making one call per number.
     */
    @POST("contacts/check")
    fun checkContacts(@Body body: ContactsRequest): Call<ContactsResponse>

    /**
     * The card number travels in the body, not in the path as it does for the card endpoints.
     */
    @POST("payout/card")
    fun payoutToCard(@Body body: PayoutCardRequest): Call<History>

    /**
     * Paged by query parameters: getHistory(40, 20) requests history?offset=40&count=20.
     */
    @GET("history")
    fun getHistory(@Query("offset") offset: Int, @Query("count") count: Int): Call<List<History>>
}
