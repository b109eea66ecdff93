package com.syrotra.litesdk.screens.common.presentation.fragments

/**
 * A presenter screen shown in tabs; the parent that holds the tabs is told when the tab changes.
 */
abstract class CommonTabFragment : WithPresenterCommonFragment() {

    interface ICurrentTab {
        fun changeCurrentTab(tab: Int)
    }

    abstract fun currentTabChanged(tab: Int)

    fun getICurrentTab(): ICurrentTab? = (parentFragment as? ICurrentTab) ?: (activity as? ICurrentTab)
}
