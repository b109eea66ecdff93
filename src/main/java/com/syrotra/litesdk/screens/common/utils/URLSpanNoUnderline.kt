/*
 * Draws URL spans without an underline, and rewrites a TextView's text so that each of its URL
 * spans becomes one of these.
 */
package com.syrotra.litesdk.screens.common.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

/**
 * A link drawn without an underline.
 */
open class URLSpanNoUnderline(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super, which turns the underline on, so this setting wins.
        ds.isUnderlineText = false
    }

    companion object {
        /**
         * Replaces every plain URLSpan of the view's text by one without an underline.
         */
        fun stripUnderlines(textView: TextView) {
            // A copy of the text is edited and then set back. Spans already of this subclass are
            // skipped, so they are not replaced again.
            val text = SpannableString(textView.text)
            text.getSpans(0, text.length, URLSpan::class.java)
                .filter { it !is URLSpanNoUnderline }
                .forEach { span ->
                    val start = text.getSpanStart(span)
                    val end = text.getSpanEnd(span)
                    text.removeSpan(span)
                    // The new span covers the same range; the old span's flags are not kept, and
                    // exclusive-exclusive is used instead.
                    text.setSpan(URLSpanNoUnderline(span.url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            textView.text = text
        }
    }
}
