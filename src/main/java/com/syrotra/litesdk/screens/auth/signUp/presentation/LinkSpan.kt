package com.syrotra.litesdk.screens.auth.signUp.presentation

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.syrotra.litesdk.screens.common.utils.URLSpanNoUnderline

/**
 * The link of one key of the sign-up terms (keys[index], whose address is url = urls[index]): opens
 * the address from the fragment. A URLSpanNoUnderline, so stripUnderlines keeps it as it is.
 */
@Suppress("UNUSED_PARAMETER")
class LinkSpan(
    index: Int,
    url: String,
    urls: Array<String>,
    keys: Array<String>,
    private val fragment: Fragment,
) : URLSpanNoUnderline(url) {

    override fun onClick(widget: View) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
