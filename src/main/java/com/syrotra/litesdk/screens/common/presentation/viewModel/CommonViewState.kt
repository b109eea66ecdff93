package com.syrotra.litesdk.screens.common.presentation.viewModel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData

/**
 * What every screen's view model can ask of its view: progress, an error to show, a destination to
 * go to, and going back. Each event is taken once by the view that observes it.
 */
open class CommonViewState {
    val showProgress = MutableLiveData(false)
    val error = MutableLiveData<String?>()
    val navigateTo = MutableLiveData<Pair<Int, Bundle?>?>()
    val navigateBack = MutableLiveData(false)
}
