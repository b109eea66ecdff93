/*
 * Shows the code-confirmation screen and forwards each user action to the injected presenter,
 * which answers through the contract methods below. Injection and attaching happen in doInject and
 * attachViewToPresenter, and WithPresenterCommonFragment decides when they are called. Every
 * change to the code field is passed on. Confirm hides the keyboard first. Moving on opens the
 * email step with sign-up arguments.
 */
package com.syrotra.litesdk.screens.auth.signUpConfirm.presentation

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setVisible
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto.SignUpEmailType
import com.syrotra.litesdk.screens.auth.signUpEmail.presentation.SignUpEmailFragment
import com.syrotra.litesdk.screens.common.domain.dto.SimpleTextWatcher
import com.syrotra.litesdk.screens.common.domain.dto.StatusBarKind
import com.syrotra.litesdk.screens.common.presentation.fragments.WithPresenterCommonFragment
import javax.inject.Inject

class SignUpConfirmFragment : WithPresenterCommonFragment(), SignUpConfirmContract.View {

    /**
     * Set by doInject through fragmentComponent(). Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: SignUpConfirmPresenter

    override fun getCommonPresenter() = presenter

    override fun attachViewToPresenter() = presenter.attachView(this)

    override fun doInject() = fragmentComponent().inject(this)

    override fun kindOfStatusBar() = StatusBarKind.Darkterium

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layoutInflater.inflate(R.layout.fragment_sign_up_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        view.findViewById<EditText>(R.id.etCode).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The full text is sent on every change, and a null Editable is sent as an empty
                // string.
                presenter.onCodeUpdated(s?.toString().orEmpty())
            }
        })
        // Clicks arrive only while updateView has left this view enabled.
        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            hideKeyboard()
            presenter.confirm()
        }
        view.findViewById<TextView>(R.id.tvResend).setOnClickListener { presenter.resend() }
        // Runs after all listeners are attached, so anything it triggers finds them in place.
        presenter.initView()
    }

    override fun updateView(viewModel: SignUpConfirmViewModel) {
        // Redraws all three parts from the model each time: the description with the phone (empty
        // when there is none), the confirm view's enabled state and the visibility of llProgress.
        requireView().findViewById<TextView>(R.id.tvDescription).text =
            getString(R.string.sign_up_confirm_description, viewModel.phone.orEmpty())
        requireView().findViewById<TextView>(R.id.tvConfirm).isEnabled = viewModel.isConfirmEnabled
        requireView().findViewById<View>(R.id.llProgress).setVisible(viewModel.showProgress)
    }

    override fun showSignUpEmail(viewModel: SignUpConfirmViewModel) {
        val args = Bundle()
        // Enum constants are Serializable, so both types fit in the Bundle under
        // SignUpEmailFragment's keys.
        args.putSerializable(SignUpEmailFragment.ARG_SIGN_UP_EMAIL_TYPE, SignUpEmailType.SIGN_UP)
        args.putSerializable(SignUpEmailFragment.ARG_CREATE_PIN_TYPE, CreatePinType.SIGN_UP)
        navigationManager.navigateTo(R.id.signUpEmailFragment, args)
    }

    override fun showCodeSent() {
        // A successful resend is reported through showErrorGreen with a string resource.
        showErrorGreen(R.string.sign_up_confirm_code_sent)
    }
}
