/*
 * Names each analytics event with the string it is logged under.
 */
package com.syrotra.litesdk.screens.common.presentation.analytics

enum class AnalyticEvents(val eventName: String) {
    FEATURE_TOP_UP_DONE("feature_top_up_done")
}
