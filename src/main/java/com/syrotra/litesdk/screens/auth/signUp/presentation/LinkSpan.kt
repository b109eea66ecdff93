/*
 * A URLSpanNoUnderline whose click starts an ACTION_VIEW intent for the URL handed to its
 * superclass, from the given fragment.
 */
package com.syrotra.litesdk.screens.auth.signUp.presentation

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.syrotra.litesdk.screens.common.utils.URLSpanNoUnderline

/** Opens urls[index], the address of keys[index] in the terms. */
@Suppress("UNUSED_PARAMETER")
class LinkSpan(
    index: Int,
    url: String,
    urls: Array<String>,
    keys: Array<String>,
    private val fragment: Fragment,
) : URLSpanNoUnderline(url) {

    /**
     * The fragment must be attached when the span is clicked, because Fragment.startActivity needs
     * a host.
     */
    override fun onClick(widget: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
