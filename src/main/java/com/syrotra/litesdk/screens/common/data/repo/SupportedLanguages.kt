/*
 * Pairs each listed language with its two-letter language code.
 */
package com.syrotra.litesdk.screens.common.data.repo

enum class SupportedLanguages(val code: String) {
    English("en"),
    Russian("ru")
}
