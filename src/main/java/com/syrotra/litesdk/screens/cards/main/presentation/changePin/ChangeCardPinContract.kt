/*
 * Contract between ChangeCardPinPresenter and its PIN screen: the presenter calls these methods,
 * each time passing the same ChangeCardPinViewModel, to move the screen through the PIN steps.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.changePin

import com.syrotra.litesdk.screens.common.domain.dto.ICommonView

interface ChangeCardPinContract {
    interface View : ICommonView {
        fun showPinSuccess(viewModel: ChangeCardPinViewModel)

        fun showPinConfirm(viewModel: ChangeCardPinViewModel)

        fun showPinConfirmSuccess(viewModel: ChangeCardPinViewModel)
    }
}
