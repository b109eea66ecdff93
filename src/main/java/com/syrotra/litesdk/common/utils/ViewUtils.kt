/*
 * setLink builds one SpannableString and hands it to the TextView, together with the movement
 * method that lets ClickableSpan receive taps.
 */
package com.syrotra.litesdk.common.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object ViewUtils {
    /**
     * Shows mainText with each key, where it occurs, coloured and given the span of the same
     * index.
     */
    fun setLink(tvView: TextView, mainText: String, keys: Array<String>, color: Int, spans: List<ClickableSpan>) {
        val text = SpannableString(mainText)
        keys.forEachIndexed { index, key ->
            val start = mainText.indexOf(key)
            // Only the first occurrence of a key is marked, and keys past the end of spans or
            // absent from the text are skipped. For example, "Accept Terms and Privacy" with keys
            // Terms and Privacy marks 7 to 12 and 17 to 24.
            if (start >= 0 && index < spans.size) {
                text.setSpan(spans[index], start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tvView.text = text
        tvView.movementMethod = LinkMovementMethod.getInstance()
    }
}
