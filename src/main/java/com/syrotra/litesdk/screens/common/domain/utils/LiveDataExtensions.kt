package com.syrotra.litesdk.screens.common.domain.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Observes for as long as the owner lives; a fragment observes for as long as its view lives.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    val owner = if (this is Fragment) viewLifecycleOwner else this
    liveData.observe(owner) { body(it) }
}
