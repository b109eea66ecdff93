package com.syrotra.litesdk.screens.common.domain.utils

import java.text.SimpleDateFormat
import java.util.Locale

object FormatterHelper {
    /**
     * The server's date form, e.g. "2026-12-17T10:15:30+0000".
     */
    val serverDateTimeZoneFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
}
