package com.syrotra.litesdk

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.annotation.StringRes
import com.syrotra.litesdk.di.SdkComponent
import com.syrotra.litesdk.screens.common.data.repo.SupportedLanguages
import com.syrotra.litesdk.screens.common.domain.dto.AccessType
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity
import java.util.Locale

/**
 * The SDK's entry point: one instance per process, made by getInstance. It keeps the server's URL,
 * the session and the language, and opens the SDK's screens.
 */
class SyrotraLite private constructor(context: Context) {

    private val baseContext: Context = context.applicationContext ?: context

    val component = SdkComponent(baseContext)

    private var language = SupportedLanguages.English

    private var localizedContext: Context = localize(baseContext)

    private var apiUrl: String? = null

    /**
     * Keeps the server's URL. The system property syrotra.api.url, when set, takes its place.
     */
    fun configure(url: String) {
        apiUrl = url
        component.baseUrl = System.getProperty(API_URL_PROPERTY) ?: url
    }

    fun accessType(): AccessType = if (apiUrl != null) AccessType.FULL_ACCESS else AccessType.LITE_ACCESS

    /**
     * Keeps the session and checks it with the server; onError gets the server's refusal.
     */
    fun signIn(
        accessToken: String,
        refreshToken: String,
        tokenTtl: Int,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        component.syrotraAuth.update(accessToken, refreshToken, tokenTtl)
        component.profileInteractor().getProfile({ onSuccess() }, {
            component.syrotraAuth.clear()
            onError(it)
        })
    }

    fun openScreen(context: Context, screen: Screens) {
        val intent = Intent(context, LiteSDKActivity::class.java)
            .putExtra(LiteSDKActivity.ARG_SCREEN, screen.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun changeLanguage(language: SupportedLanguages) {
        this.language = language
        localizedContext = localize(baseContext)
    }

    /**
     * Returns a context whose resources speak the chosen language.
     */
    fun localize(context: Context): Context {
        val locale = Locale(language.code)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    companion object {
        const val API_URL_PROPERTY = "syrotra.api.url"

        @JvmField
        var INSTANCE: SyrotraLite? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SyrotraLite =
            INSTANCE ?: SyrotraLite(context).also { INSTANCE = it }

        @get:JvmName("appContextProperty")
        val appContext: Context
            get() = INSTANCE!!.localizedContext

        @JvmStatic
        fun getAppContext(): Context = appContext

        @JvmStatic
        fun getString(@StringRes resId: Int): String = appContext.getString(resId)
    }
}
