/*
 * Hosts every SDK screen in one navigation graph and picks the graph's start from the ARG_SCREEN
 * extra and the session state. authReady later replaces the sign-up start with the requested
 * screen. The back key goes to the current CommonFragment or up the graph. A counter ties the
 * window's keyboard resize mode to the screens that ask for it.
 */
package com.syrotra.litesdk.screens.launchActivity.presentation

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.syrotra.litesdk.R
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.screens.common.domain.dto.Screens
import com.syrotra.litesdk.screens.common.presentation.activity.FragmentActivityCallbacks
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonFragment

/**
 * The one activity of the SDK: every screen is a destination of its navigation graph. Without a
 * session the sign-up flow comes first, and authReady goes on to the screen that was asked for.
 */
class LiteSDKActivity : AppCompatActivity(), FragmentActivityCallbacks {

    lateinit var screen: Screens
        private set

    private var keyboardListeners = 0

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(SyrotraLite.getInstance(newBase).localize(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lite_sdk)
        // A missing extra means HISTORY; a name that matches no Screens entry makes valueOf throw.
        screen = Screens.valueOf(intent.getStringExtra(ARG_SCREEN) ?: Screens.HISTORY.name)
        // The graph and its start are set up only on a fresh start; on recreation this block is
        // skipped.
        if (savedInstanceState == null) {
            val graph = navController.navInflater.inflate(R.xml.lite_sdk_nav)
            val hasSession = SyrotraLite.getInstance(this).component.syrotraAuth.hasSession()
            graph.startDestination = if (hasSession) screen.destinationId else R.id.signUpFragment
            navController.graph = graph
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navHost = supportFragmentManager.findFragmentById(R.id.navHost)
                // A CommonFragment on top handles back itself. Otherwise the activity calls
                // navigateUp, and at the graph's start, where navigateUp returns false, the
                // activity closes.
                when (val current = navHost?.childFragmentManager?.primaryNavigationFragment) {
                    is CommonFragment -> current.onBackPressed()
                    else -> if (!navController.navigateUp()) finish()
                }
            }
        })
    }

    override fun authReady() {
        // Popping up to the start destination inclusively removes sign-up from the back stack, so
        // back from the requested screen does not return to it.
        val options = NavOptions.Builder().setPopUpTo(navController.graph.startDestination, true).build()
        navController.navigate(screen.destinationId, null, options)
    }

    /**
     * While a screen with text fields listens, the window shrinks above the keyboard, so the
     * fields stay in view.
     */
    fun onStartKeyboardListen() {
        if (keyboardListeners++ == 0) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Only the last stop resets the mode. With two listeners the count goes from 2 to 1 and the
     * mode is kept, then to 0 and the mode is reset; a stop at zero is ignored.
     */
    fun onStopKeyboardListen() {
        if (keyboardListeners > 0 && --keyboardListeners == 0) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
        }
    }

    companion object {
        const val ARG_SCREEN = "ARG_SCREEN"
    }
}
