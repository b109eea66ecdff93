package com.syrotra.litesdk.screens.common.presentation.analytics

import android.util.Log

/**
 * Keeps and logs the analytics events it is given. Amplitude and Flurry are outside services:
 * nothing is sent anywhere.
 */
class AnalyticsPresenter {
    data class Event(val event: AnalyticEvents, val type: AnalyticsType, val args: ProfitableEventArgs)

    val events = mutableListOf<Event>()

    fun sendEvent(event: AnalyticEvents, type: AnalyticsType, args: ProfitableEventArgs) {
        events.add(Event(event, type, args))
        Log.i("AnalyticsPresenter", "${event.eventName} ($type): $args")
    }
}
