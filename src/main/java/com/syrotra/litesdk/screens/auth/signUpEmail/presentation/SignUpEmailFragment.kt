/*
 * Runs the sign-up step where the user enters an email address, passing each edit and each submit
 * to an injected SignUpEmailPresenter. Text changes go to onEmailUpdated, and both the Next button
 * and the keyboard Done action call sendEmail. The View callbacks then set the Next button's
 * enabled state, the description text and the progress overlay, and on success they open the
 * create-PIN screen. The presenter arrives through doInject and is attached to this view in
 * attachViewToPresenter. Setup passes it the two types from the fragment arguments once the view
 * exists, and keyboard listening and the input controller are tied to onStart and onStop.
 */
package com.syrotra.litesdk.screens.auth.signUpEmail.presentation

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinFragment
import com.syrotra.litesdk.screens.auth.signUp.presentation.InputFieldController
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto.SignUpEmailType
import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter
import com.syrotra.litesdk.screens.common.domain.dto.SimpleTextWatcher
import com.syrotra.litesdk.screens.common.domain.dto.StatusBarKind
import com.syrotra.litesdk.screens.common.presentation.activity.FragmentActivityCallbacks
import com.syrotra.litesdk.screens.common.presentation.fragments.WithPresenterCommonFragment
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity
import kotlinx.android.synthetic.main.fragment_sign_up_email.*
import javax.inject.Inject

class SignUpEmailFragment : WithPresenterCommonFragment(), SignUpEmailContract.View {

    /**
     * Built again in each onStart and stopped in onStop, so it is null until the fragment first
     * starts; the ?. call in onStop skips it while null.
     */
    private var emailInputController: InputFieldController? = null

    @Inject
    lateinit var presenter: SignUpEmailPresenter

    companion object {
        const val ARG_SIGN_UP_EMAIL_TYPE = "ARG_SIGN_UP_EMAIL_TYPE"
        const val ARG_CREATE_PIN_TYPE = "ARG_CREATE_PIN_TYPE"
    }

    /**
     * Reads the whole current text of etEmail instead of the Editable argument, on every edit; the
     * Next button's enabled state is set only in updateButtonState.
     */
    private val emailTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            presenter.onEmailUpdated(etEmail.text.toString())
        }
    }
    override fun getCommonPresenter(): ICommonPresenter<*> {
        return presenter
    }

    override fun attachViewToPresenter() = presenter.attachView(this)

    override fun kindOfStatusBar(): StatusBarKind = StatusBarKind.Darkterium

    override fun doInject() = fragmentComponent().inject(this)

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layoutInflater.inflate(R.layout.fragment_sign_up_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

        tvNext.setOnClickListener {
            hideKeyboard()
            presenter.sendEmail()
        }
        // Done sends the email only when Next is enabled, so the keyboard follows the same rule as
        // the button; returning true consumes every editor action here, not just Done.
        etEmail.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (tvNext.isEnabled) {
                    hideKeyboard()
                    presenter.sendEmail()
                }
            }
            true
        }
        etEmail.addTextChangedListener(emailTextWatcher)
        val type = arguments?.getSerializable(ARG_SIGN_UP_EMAIL_TYPE)
        val createPinType = arguments?.getSerializable(ARG_CREATE_PIN_TYPE)
        // The create-PIN type must be in the arguments: this cast throws if it is
        // missing, while the sign-up type falls back to null.
        presenter.initView(type as? SignUpEmailType, createPinType as CreatePinType)
    }

    override fun updateButtonState(viewModel: SignUpEmailViewModel) {
        tvNext.isEnabled = viewModel.isAddEmailEnabled
    }

    override fun onEmailSuccess(viewModel: SignUpEmailViewModel) {
        val args = Bundle()
        // The create-PIN type is passed as its Int value under CreatePinFragment's own key, unlike
        // the Serializable this fragment reads from its arguments.
        args.putInt(CreatePinFragment.ARG_CREATE_PIN_TYPE, viewModel.createPinType.value)
        navigationManager.navigateTo(R.id.createPinFragment, args)
    }

    override fun updateDescription(viewModel: SignUpEmailViewModel) {
        tvDescription.setText(viewModel.descriptionTextRes)
    }

    override fun updateProgress(viewModel: SignUpEmailViewModel) {
        llProgress.visibility = if (viewModel.showProgress) View.VISIBLE else View.GONE
    }

    override fun authReady() {
        (activity as FragmentActivityCallbacks).authReady()
    }

    /**
     * Keyboard listening starts here and stops in onStop, keeping the two activity calls paired;
     * focus and the keyboard are requested on every start, including a return from the background.
     */
    override fun onStart() {
        super.onStart()
        (activity as LiteSDKActivity).onStartKeyboardListen()
        emailInputController = InputFieldController(context, tilEmail, etEmail) { hasFocus ->
            if (hasFocus) {
                // Posted so the cursor is moved to the end after focus handling is done; null text
                // counts as length 0.
                etEmail.post { etEmail.setSelection(etEmail.text?.length ?: 0) }
            }
        }
        etEmail.requestFocus()
        showKeyboard(etEmail)
    }

    override fun onStop() {
        super.onStop()
        (activity as LiteSDKActivity).onStopKeyboardListen()
        emailInputController?.onStop()
    }

    /**
     * Back presses are reported as intercepted by this fragment; ivBack routes through
     * onBackPressed too.
     */
    override fun isBackPressedIntercept(): Boolean = true

    override fun navigateBack() {
        // Moves one step up the navigation graph with the fragment's NavController.
        findNavController().navigateUp()
    }

    override fun checkPinEnter() {
        //nothing to do
    }

}
