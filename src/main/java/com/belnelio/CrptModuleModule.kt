/*
 * Exposes a React Native module that lets JavaScript sign in to the SyrotraLite SDK, open its
 * screens and switch its language. Every method fetches the SDK through getInstance with the
 * stored context and answers through a Promise. Only sign-in waits for SDK callbacks; the other
 * methods resolve true straight after issuing their call.
 */
package com.belnelio

import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.common.data.repo.SupportedLanguages
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class CrptModuleModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  /**
   * JavaScript reaches this module under this name, for example as NativeModules.CrptModule.
   */
  override fun getName() = "CrptModule"

  @ReactMethod
  fun multiply(a: Int, b: Int, promise: Promise) {
    // Kotlin Int multiplication wraps on overflow, so 65536 * 65536 resolves 0 rather than
    // failing.
    promise.resolve(a * b)
  }


  @ReactMethod
  fun signIn(accessToken:String, refreshToken : String, tokenTtl: Int,
           promise: Promise) {
    // Configuration is applied again on every sign-in call, always ahead of signIn.
    SyrotraLite.getInstance(reactContext).configure("https://api.example")

    // The promise settles only when the SDK calls back: success resolves true, failure rejects
    // with the error passed in; if neither callback fires, the JavaScript call never completes.
    SyrotraLite.getInstance(reactContext).signIn( accessToken,  refreshToken,  tokenTtl, {promise.resolve(true)}, {promise.reject(it)})
  }



  @ReactMethod
  fun openExchange(promise: Promise) {
    // Resolving right after the request means the caller learns nothing about whether the screen
    // opened or what happened on it.
    SyrotraLite.getInstance(reactContext).openScreen(reactContext, Screens.EXCHANGE)
    promise.resolve(true)
  }

  @ReactMethod
  fun forTest(promise: Promise) {
    SyrotraLite.getInstance(reactContext).openScreen(reactContext, Screens.WALLETTO_ORDER_ADDRESS)
    promise.resolve(true)
  }


  @ReactMethod
  fun topUP(promise: Promise) {
    SyrotraLite.getInstance(reactContext).openScreen(reactContext, Screens.RECEIVE)
    promise.resolve(true)
  }

  @ReactMethod
  fun Send_by_wallet(promise: Promise) {
    SyrotraLite.getInstance(reactContext).openScreen(reactContext, Screens.SEND_BY_WALLET)
    promise.resolve(true)
  }


  @ReactMethod
  fun Send_by_phone(promise: Promise) {
    SyrotraLite.getInstance(reactContext).openScreen(reactContext, Screens.SEND_BY_PHONE)
    promise.resolve(true)
  }

  @ReactMethod
  fun CashOut(promise: Promise) {
    SyrotraLite.getInstance(reactContext).openScreen(reactContext, Screens.PAYOUT)
    promise.resolve(true)
  }


  @ReactMethod
  fun Exchange(promise: Promise) {
    // Opens the same EXCHANGE screen as openExchange.
    SyrotraLite.getInstance(reactContext).openScreen(reactContext, Screens.EXCHANGE)
    promise.resolve(true)
  }

  @ReactMethod
  fun Cards(promise: Promise) {
    SyrotraLite.getInstance(reactContext).openScreen(reactContext, Screens.CARDS)
    promise.resolve(true)
  }

  @ReactMethod
  fun History(promise: Promise) {
    SyrotraLite.getInstance(reactContext).openScreen(reactContext, Screens.HISTORY)
    promise.resolve(true)
  }

  @ReactMethod
  fun Profile(promise: Promise) {
    SyrotraLite.getInstance(reactContext).openScreen(reactContext, Screens.PROFILE)
    promise.resolve(true)
  }

  // Any locale other than "ru" falls back to English
  @ReactMethod
  fun setCRPTLocalization(loc:String, promise: Promise) {
    // The match is exact and case-sensitive, so "RU" or "ru-RU" select English.
    if (loc == "ru") {
      SyrotraLite.getInstance(reactContext).changeLanguage(SupportedLanguages.Russian)

    }else{
      SyrotraLite.getInstance(reactContext).changeLanguage(SupportedLanguages.English)
    }
    promise.resolve(true)
  }
}
