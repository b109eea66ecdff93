package com.syrotra.litesdk.screens.common.domain.dto

/**
 * What every presenter can ask of its view.
 */
interface ICommonView {
    fun showError(message: String?)

    fun navigateBack()
}
