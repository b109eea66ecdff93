package com.syrotra.litesdk

import android.content.Intent
import android.os.Looper
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity
import com.syrotra.litesdk.stub.StubServer
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the tests share: the server stand-in that the SDK's API URL points at and a new SyrotraLite for each test,
 * configured and signed in as a new user [phone]; with [signedIn] false it has no session, and with no phone it is
 * left to CrptModule, which configures it itself.
 */
@RunWith(RobolectricTestRunner::class)
abstract class SdkScreenTest(protected val phone: String = "", private val signedIn: Boolean = true) {
    protected val server = StubServer(0)
    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var lite: SyrotraLite
    protected lateinit var activity: LiteSDKActivity

    @Before
    fun startSdk() {
        server.start()
        System.setProperty(SyrotraLite.API_URL_PROPERTY, server.url())
        SyrotraLite.INSTANCE = null
        if (phone.isEmpty()) return
        lite = SyrotraLite.getInstance(app).apply { configure("https://api.example") }
        if (signedIn) server.createUser(phone, "secret1").run {
            lite.component.syrotraAuth.update(accessToken, refreshToken, ttl.toInt())
        }
    }

    @After
    fun stopServer() {
        System.clearProperty(SyrotraLite.API_URL_PROPERTY)
        server.stop()
    }

    protected fun open(screen: Screens) {
        val intent = Intent(app, LiteSDKActivity::class.java).putExtra(LiteSDKActivity.ARG_SCREEN, screen.name)
        activity = Robolectric.buildActivity(LiteSDKActivity::class.java, intent).setup().get()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [condition] holds: the server answers on OkHttp's threads. */
    protected fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(20)
        }
        fail("timed out")
    }
}
