/*
 * A two-step card PIN change screen: a new-PIN input and a confirmation input, each of which hands
 * its finished code to the injected presenter through its own method. The presenter drives the
 * flow by calling showPinConfirm to move entry from the first input to the second, and
 * showPinConfirmSuccess to mark both inputs successful, show a green message and close the screen.
 * Only one input accepts entry at a time, starting with the new-PIN one. The keyboard is raised on
 * start and lowered on stop.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.changePin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.cards.main.presentation.changePin.pinView.CardPinCodeResult
import com.syrotra.litesdk.screens.cards.main.presentation.changePin.pinView.CardPinCodeView
import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter
import com.syrotra.litesdk.screens.common.domain.dto.StatusBarKind
import com.syrotra.litesdk.screens.common.presentation.fragments.WithPresenterCommonFragment
import javax.inject.Inject

class ChangeCardPinFragment : WithPresenterCommonFragment(), ChangeCardPinContract.View {

    @Inject
    lateinit var presenter: ChangeCardPinPresenter

    /**
     * Fills the lateinit presenter. It must run before attachViewToPresenter or any input
     * callback, because touching the presenter earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun doInject() {
        fragmentComponent().inject(this)
    }

    override fun attachViewToPresenter() {
        presenter.attachView(this)
    }

    override fun getCommonPresenter(): ICommonPresenter<*> = presenter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_change_card_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onStart() {
        super.onStart()
        // The focus target is the EditText nested inside the new-PIN view, found by id within that
        // view. onStart comes after onViewCreated, so requireView() has a view here.
        showKeyboard(requireView().findViewById<CardPinCodeView>(R.id.newPinSet).findViewById<EditText>(R.id.etPinCode))
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so the keyboard does not stay open while the screen is hidden.
        hideKeyboard()
    }

    override fun showPinSuccess(viewModel: ChangeCardPinViewModel) {
    }

    override fun showPinConfirm(viewModel: ChangeCardPinViewModel) {
        // Entry moves from the new-PIN input to the confirmation input. Afterwards only the
        // confirmation callback reaches the presenter through user input.
        requireView().findViewById<CardPinCodeView>(R.id.newPinSet).disable()
        requireView().findViewById<CardPinCodeView>(R.id.confirmPinSet).enable()
    }

    override fun showPinConfirmSuccess(viewModel: ChangeCardPinViewModel) {
        requireView().findViewById<CardPinCodeView>(R.id.newPinSet)
            .updatePinCodeResult(CardPinCodeResult.PIN_SUCCESS)
        requireView().findViewById<CardPinCodeView>(R.id.confirmPinSet)
            .updatePinCodeResult(CardPinCodeResult.PIN_SUCCESS)
        // The confirmation is shown before navigating back, so it can still be seen after the
        // screen closes.
        showErrorGreen(R.string.pin_changed)
        onBackPressed()
    }

    private fun initView() {
        requireView().findViewById<ImageView>(R.id.ivCancel).setOnClickListener {
            onBackPressed()
        }

        // Each input routes to its own presenter method, so the presenter can tell a first entry
        // from a confirmation.
        requireView().findViewById<CardPinCodeView>(R.id.newPinSet)
            .setCallback(object : CardPinCodeView.CardPinCodeViewListener {
                override fun onPinCodeEntered(pinCode: String) {
                    presenter.onPinCodeEntered(pinCode)
                }
            })
        requireView().findViewById<CardPinCodeView>(R.id.confirmPinSet)
            .setCallback(object : CardPinCodeView.CardPinCodeViewListener {
                override fun onPinCodeEntered(pinCode: String) {
                    presenter.onPinCodeConfirmedEntered(pinCode)
                }
            })
        // Sets the starting state: confirmation is off and new-PIN entry is on. showPinConfirm
        // later swaps the two.
        requireView().findViewById<CardPinCodeView>(R.id.confirmPinSet).disable()
        requireView().findViewById<CardPinCodeView>(R.id.newPinSet).enable()
    }

    override fun kindOfStatusBar() = StatusBarKind.Darkterium
}
