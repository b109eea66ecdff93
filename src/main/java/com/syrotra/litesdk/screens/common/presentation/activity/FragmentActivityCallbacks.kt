package com.syrotra.litesdk.screens.common.presentation.activity

interface FragmentActivityCallbacks {
    /**
     * The user has signed up and set the PIN: the screen that was asked for is shown.
     */
    fun authReady()
}
