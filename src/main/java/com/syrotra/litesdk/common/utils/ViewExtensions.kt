package com.syrotra.litesdk.common.utils

import android.os.SystemClock
import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() = setVisible(true)

fun View.hide() = setVisible(false)

private const val SINGLE_CLICK_INTERVAL_MS = 500L

/**
 * Taps that come within half a second of the last one handled are ignored.
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= SINGLE_CLICK_INTERVAL_MS) {
            lastClick = now
            action(it)
        }
    }
}
