/*
 * Retrofit endpoints for cards. {id} in each path is filled from the cardId argument, so
 * getCardHistory("c1") requests GET cards/c1/history, and Retrofit encodes the value as a single
 * path segment.
 */
package com.syrotra.litesdk.screens.common.data.api

import com.syrotra.litesdk.screens.common.data.api.dto.AddressRequest
import com.syrotra.litesdk.screens.common.data.api.dto.CardLoadRateResponse
import com.syrotra.litesdk.screens.common.data.api.dto.CardLoadRequest
import com.syrotra.litesdk.screens.common.data.api.dto.CardResponse
import com.syrotra.litesdk.screens.common.data.api.dto.PinConfirmRequest
import com.syrotra.litesdk.screens.common.data.api.dto.PinRequest
import com.syrotra.litesdk.screens.common.data.api.history.History
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user's cards: list, transactions, PIN, loading and the order address.
 */
interface CardsApiInterfaces {

    @GET("cards")
    fun getCards(): Call<List<CardResponse>>

    @GET("cards/{id}/history")
    fun getCardHistory(@Path("id") cardId: String): Call<List<History>>

    /**
     * Sends only the new pin; confirmPin instead pairs the pin with an SMS code, and
     * requestPinCode posts no body.
     */
    @POST("cards/{id}/pin")
    fun changePin(@Path("id") cardId: String, @Body body: PinRequest): Call<Unit>

    @POST("cards/{id}/pin/code")
    fun requestPinCode(@Path("id") cardId: String): Call<Unit>

    @POST("cards/{id}/pin/confirm")
    fun confirmPin(@Path("id") cardId: String, @Body body: PinConfirmRequest): Call<Unit>

    /**
     * The currency goes in the query: getLoadRate("c1", "EUR") requests
     * cards/c1/load/rate?currency=EUR.
     */
    @GET("cards/{id}/load/rate")
    fun getLoadRate(@Path("id") cardId: String, @Query("currency") currency: String): Call<CardLoadRateResponse>

    /**
     * Answers with a History record.
     */
    @POST("cards/{id}/load")
    fun loadCard(@Path("id") cardId: String, @Body body: CardLoadRequest): Call<History>

    /**
     * Not tied to one card, so the path has no {id}; WallettoOrderAddressRepository is its caller
     * here.
     */
    @POST("cards/order/address")
    fun sendOrderAddress(@Body body: AddressRequest): Call<AddressRequest>
}
