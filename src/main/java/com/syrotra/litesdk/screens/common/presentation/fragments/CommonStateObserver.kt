/*
 * Turns a CommonViewState's error, destination and back events into calls on a fragment that is
 * also an ICommonView, for as long as the fragment's view lives. Each handler clears its event
 * before acting. Without that, the last value that LiveData hands to the observer of a recreated
 * view would replay the event.
 */
package com.syrotra.litesdk.screens.common.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.syrotra.litesdk.screens.common.domain.dto.ICommonView
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewState

/**
 * Carries out a view state's events on the fragment's view, each once.
 */
internal fun <F> observeCommonState(fragment: F, state: CommonViewState) where F : Fragment, F : ICommonView {
    val owner = fragment.viewLifecycleOwner
    state.error.observe(owner) { message ->
        if (message != null) {
            // Cleared first; the null it sets is delivered back to this observer and ignored, and
            // the same holds for the two resets below.
            state.error.value = null
            fragment.showError(message)
        }
    }
    state.navigateTo.observe(owner) { destination ->
        if (destination != null) {
            state.navigateTo.value = null
            fragment.findNavController().navigate(destination.first, destination.second)
        }
    }
    state.navigateBack.observe(owner) { back ->
        if (back) {
            state.navigateBack.value = false
            fragment.navigateBack()
        }
    }
}
