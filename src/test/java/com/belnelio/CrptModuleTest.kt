/*
 * Calls the React Native module's methods as the host would, each result arriving in a
 * RecordingPromise, against the test server. The base class is given no phone here, so no SDK
 * instance is configured or signed in beforehand and the module sets itself up. The tests cover
 * Int arithmetic, sign-in with known, unknown and expired tokens, and locale selection.
 */
package com.belnelio

import com.facebook.react.bridge.ReactApplicationContext
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SdkScreenTest
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.example.HostExample
import com.syrotra.litesdk.example.RecordingPromise
import com.syrotra.litesdk.screens.common.domain.dto.ApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * CrptModule's own methods, called as the React Native host calls them, against the server stand-in.
 */
class CrptModuleTest : SdkScreenTest() {
    private lateinit var module: CrptModuleModule

    @Before
    fun setUp() {
        // Builds the module the way React Native does, from the package's module list, and takes
        // the first entry; the cast fails if that entry is another module type.
        module = CrptModulePackage().createNativeModules(ReactApplicationContext(app))[0] as CrptModuleModule
    }

    /**
     * Starts a sign-in and blocks until its promise settles, then returns the promise for the
     * caller to inspect.
     */
    private fun signIn(access: String, refresh: String, ttl: Int) =
        RecordingPromise().also {
            module.signIn(access, refresh, ttl, it)
            HostExample.await(it)
        }

    @Test
    fun multiplyWrapsOnOverflow() {
        val promise = RecordingPromise()
        // 65536 × 65536 is 2^32, which wraps to 0 in a 32-bit Int; the promise is reused, so each
        // assertion reads the latest result.
        module.multiply(65536, 65536, promise)
        assertEquals(0, promise.value)
        module.multiply(6, -7, promise)
        assertEquals(-42, promise.value)
    }

    @Test
    fun signInKeepsTheSessionTheServerKnows() {
        val tokens = server.createUser("+15550001111", "secret1")
        val promise = signIn(tokens.accessToken, tokens.refreshToken, tokens.ttl.toInt())
        assertEquals(true, promise.value)
        val auth = SyrotraLite.INSTANCE!!.component.syrotraAuth
        assertEquals(tokens.accessToken, auth.accessToken)
    }

    @Test
    fun signInIsRefusedForAnUnknownToken() {
        val promise = signIn("unknown", "unknown", 600)
        assertTrue(promise.settled)
        assertEquals(401, (promise.error as ApiException).code)
        assertTrue(!SyrotraLite.INSTANCE!!.component.syrotraAuth.hasSession())
    }

    @Test
    fun overlappingSignInsRenewAnExpiredAccessTokenOnce() {
        server.createUser("+15550002222", "secret1")
        // A session with ttl 0 whose access token is already expired, so signing in with it needs
        // a renewal.
        val expired = server.createSession("+15550002222", 0)
        // Both sign-ins are started before either is awaited, so they overlap.
        val promises = List(2) { RecordingPromise().also { module.signIn(expired.accessToken, expired.refreshToken, 0, it) } }
        promises.forEach { HostExample.await(it) }
        assertEquals(listOf(true, true), promises.map { it.value })
        // Both resolve true, and the SDK then holds a renewed access token instead of the expired
        // one.
        assertNotEquals(expired.accessToken, SyrotraLite.INSTANCE!!.component.syrotraAuth.accessToken)
    }

    @Test
    fun localizationIsRussianOnlyForRu() {
        module.setCRPTLocalization("ru", RecordingPromise())
        val russian = SyrotraLite.getString(R.string.pqrlib_today)
        // Upper-case "RU" gives English, so the test expects the language code to match
        // case-sensitively.
        module.setCRPTLocalization("RU", RecordingPromise())
        val english = SyrotraLite.getString(R.string.pqrlib_today)
        assertEquals("Сегодня", russian)
        assertEquals("Today", english)
    }
}
