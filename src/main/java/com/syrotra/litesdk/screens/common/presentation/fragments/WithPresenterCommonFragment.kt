package com.syrotra.litesdk.screens.common.presentation.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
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

    /**
     * A screen kept on the back stack loses its view: the presenter gets it back with the new one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachViewToPresenter()
    }

    override fun onDestroyView() {
        getCommonPresenter().detachView()
        super.onDestroyView()
    }
}
