package com.syrotra.litesdk.screens.common.presentation.analytics

/**
 * Which analytics services an event is meant for.
 */
enum class AnalyticsType {
    AMPLITUDE_AND_FLURRY
}
