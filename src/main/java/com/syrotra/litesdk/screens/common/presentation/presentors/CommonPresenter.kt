package com.syrotra.litesdk.screens.common.presentation.presentors

import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter
import com.syrotra.litesdk.screens.common.domain.dto.ICommonView

/**
 * Keeps the attached view; answers that arrive after the view is gone are dropped.
 */
abstract class CommonPresenter<V : ICommonView> : ICommonPresenter<V> {
    protected var view: V? = null

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    protected fun showError(throwable: Throwable) {
        view?.showError(throwable.message)
    }
}
