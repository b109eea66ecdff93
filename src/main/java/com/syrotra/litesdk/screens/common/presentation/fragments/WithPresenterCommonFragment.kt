package com.syrotra.litesdk.screens.common.presentation.fragments

import android.content.Context
import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter

/**
 * A screen driven by a presenter that the component injects.
 */
abstract class WithPresenterCommonFragment : CommonFragment() {

    abstract fun getCommonPresenter(): ICommonPresenter<*>

    abstract fun attachViewToPresenter()

    abstract fun doInject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        doInject()
        attachViewToPresenter()
    }

    override fun onDetach() {
        getCommonPresenter().detachView()
        super.onDetach()
    }
}
