package com.syrotra.litesdk.screens.common.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

/**
 * A screen driven by a view model: the layout is inflated, then setup binds the view model.
 */
abstract class CommonVMFragment<VM : CommonViewModel<*>> : CommonFragment() {

    lateinit var viewModel: VM

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun setup()

    /**
     * The view that holds the screen's content, for screens that have one.
     */
    open fun getContainerView(): View? = view

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    fun bindViewModel(viewModel: VM) {
        this.viewModel = viewModel
        observeViewModel(viewModel)
    }

    /**
     * Shows the view model's errors and carries out its navigation.
     */
    fun observeViewModel(viewModel: CommonViewModel<*>) {
        observeCommonState(this, viewModel.viewState)
    }
}
