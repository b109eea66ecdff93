package com.syrotra.litesdk.screens.main

/**
 * The main screen. Only built by its factory so far.
 */
class MainPresenter
