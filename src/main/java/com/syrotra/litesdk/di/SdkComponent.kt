/*
 * Builds and holds the objects that the SDK's screens share: one SyrotraAuth session, the default
 * SharedPreferences, the analytics holders and a Retrofit client that is built lazily. The client
 * is built on the first API access from baseUrl, and it stays cached until baseUrl changes to a
 * different value. Each request reads the session's access token when it is sent, so a renewed
 * token needs no rebuild. Interactors go through withSession to get this session and a fresh
 * AuthRepository.
 */
package com.syrotra.litesdk.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.common.data.api.AuthApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.CardsApiInterfaces
import com.syrotra.litesdk.screens.common.data.api.WalletApiInterfaces
import com.syrotra.litesdk.screens.common.data.repo.AuthRepository
import com.syrotra.litesdk.screens.common.data.repo.ProfileRepository
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor_MembersInjector
import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.litesdk.screens.common.presentation.analytics.appsFlyer.AppsFlyerStorage
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The SDK's own component, written by hand: the objects that live as long as the SDK (the session,
 * preferences, analytics and the server's API), from which each screen's component is made.
 */
class SdkComponent(val context: Context) {

    val syrotraAuth = SyrotraAuth()

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val analyticsPresenter = AnalyticsPresenter()

    val appsFlyerStorage = AppsFlyerStorage(preferences)

    /**
     * The server's URL; the system property syrotra.api.url is used until configure is called.
     */
    var baseUrl: String? = System.getProperty(SyrotraLite.API_URL_PROPERTY)
        set(value) {
            // The cache is dropped only on a real change, so setting the same URL again keeps the
            // client. The next API access rebuilds with the new URL. API objects made earlier keep
            // their old client.
            if (field != value) retrofit = null
            field = value
        }

    private var retrofit: Retrofit? = null

    /**
     * Returns the cached instance, or else builds one and caches it through also. If baseUrl is
     * null at build time, checkNotNull throws IllegalStateException with the "not configured"
     * message.
     */
    private fun retrofit(): Retrofit = retrofit ?: Retrofit.Builder()
        .baseUrl(checkNotNull(baseUrl) { "SyrotraLite is not configured" })
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = syrotraAuth.accessToken
            // With no token, the request goes out unchanged. Otherwise header() sets Authorization
            // to "Bearer <token>" and replaces any value of that header that was already there.
            val request = if (token == null) chain.request() else
                chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            chain.proceed(request)
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(Handler(Looper.getMainLooper())::post)
        .build()
        .also { retrofit = it }

    /**
     * This is a getter, not a stored value: each read calls create on retrofit() again, so it
     * picks up a rebuilt client after a URL change.
     */
    val authApi: AuthApiInterfaces get() = retrofit().create(AuthApiInterfaces::class.java)

    val cardsApi: CardsApiInterfaces get() = retrofit().create(CardsApiInterfaces::class.java)

    val walletApi: WalletApiInterfaces get() = retrofit().create(WalletApiInterfaces::class.java)

    fun authRepository() = AuthRepository(authApi)

    /**
     * Gives an interactor the session and the renewal of its access token.
     */
    fun <T : CommonInteractor> withSession(interactor: T): T {
        // Sets the session and a new AuthRepository on the interactor and returns that same
        // object. This lets a constructor call be wrapped inline, as profileInteractor does.
        CommonInteractor_MembersInjector.injectSyrotraAuth(interactor, syrotraAuth)
        CommonInteractor_MembersInjector.injectApiAuthRepository(interactor, authRepository())
        return interactor
    }

    fun profileInteractor() = withSession(ProfileInteractor(ProfileRepository(authApi)))

    /**
     * Each call makes a new FragmentComponent built on this component.
     */
    fun fragmentComponent() = FragmentComponent(this)
}
