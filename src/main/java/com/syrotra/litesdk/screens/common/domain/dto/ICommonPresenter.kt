/*
 * A presenter contract: a view is attached first and detached later.
 */
package com.syrotra.litesdk.screens.common.domain.dto

interface ICommonPresenter<V> {
    fun attachView(view: V)

    fun detachView()
}
