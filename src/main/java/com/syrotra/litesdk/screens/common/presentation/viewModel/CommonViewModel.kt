/*
 * Base of the screen view models. Its helpers post errors, destinations and back events into the
 * view state for the view to take.
 */
package com.syrotra.litesdk.screens.common.presentation.viewModel

import android.os.Bundle
import androidx.lifecycle.ViewModel

abstract class CommonViewModel<VS : CommonViewState> : ViewModel() {

    /**
     * Lazy, so initViewState is not called while the base constructor runs, before the subclass is
     * initialised.
     */
    val viewState: VS by lazy { initViewState() }

    abstract fun initViewState(): VS

    protected fun showError(throwable: Throwable) {
        viewState.showProgress.value = false
        viewState.error.value = throwable.message
    }

    protected fun navigateTo(destinationId: Int, args: Bundle? = null) {
        viewState.navigateTo.value = Pair(destinationId, args)
    }

    protected fun navigateBack() {
        viewState.navigateBack.value = true
    }
}
