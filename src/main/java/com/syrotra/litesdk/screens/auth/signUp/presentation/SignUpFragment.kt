/*
 * Runs the sign-up screen as the passive view of SignUpPresenter. Taps, IME actions and text
 * watchers pass user input to the presenter, and the presenter calls the update and show methods
 * to redraw the phone field, the password rules, the eye icon and the sign-up button. A local
 * broadcast with action "action_referral_code_updated" also reaches the presenter, through the
 * inner receiver. setup runs from onViewCreated, registers that receiver and ends with
 * presenter.initView; onDestroyView unregisters it. The focus controllers are created in onStart
 * and stopped in onStop.
 */
package com.syrotra.litesdk.screens.auth.signUp.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiEditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setVisible
import com.syrotra.litesdk.common.utils.ViewUtils
import com.syrotra.litesdk.screens.common.domain.dto.AccessType
import com.syrotra.litesdk.screens.common.domain.dto.SimpleTextWatcher
import com.syrotra.litesdk.screens.common.domain.dto.StatusBarKind
import com.syrotra.litesdk.screens.common.presentation.fragments.WithPresenterCommonFragment
import com.syrotra.litesdk.screens.common.utils.URLSpanNoUnderline
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

/**
 * Implements SignUpContract.View, so every override below that takes a SignUpViewModel is a redraw
 * request from the presenter rather than a user action.
 */
class SignUpFragment : WithPresenterCommonFragment(), SignUpContract.View {

    /**
     * Set by doInject through fragmentComponent. It must be set before any listener, watcher or
     * the receiver fires, because each of them calls it directly.
     */
    @Inject
    lateinit var presenter: SignUpPresenter

    /**
     * These stay null until the first onStart, and a new controller replaces each one on every
     * later onStart; the safe calls in onStop cover the null case.
     */
    private var phoneInputController: InputFieldController? = null
    private var passwordInputController: InputFieldController? = null
    private var referralCodeInputController: InputFieldController? = null

    override fun getCommonPresenter() = presenter

    override fun attachViewToPresenter() = presenter.attachView(this)

    override fun doInject() {
        fragmentComponent().inject(this)
    }

    override fun kindOfStatusBar() = StatusBarKind.Darkterium

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            layoutInflater.inflate(R.layout.fragment_sign_up, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onDestroyView() {
        // setup registers the receiver with each new view, so it goes with the view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(referralCodeReceiver)
        super.onDestroyView()
    }

    private fun setup() {
        context?.let { sdkContext ->
            LocalBroadcastManager.getInstance(sdkContext).registerReceiver(
                referralCodeReceiver, IntentFilter("action_referral_code_updated"))
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }

        // The listener is attached before isChecked is set below, so the presenter is told about
        // the change to checked. If the layout already has the box checked, the state does not
        // change and no callback fires.
        requireView().findViewById<CheckBox>(R.id.cbTermsOfUse).setOnCheckedChangeListener { _, checked ->
            presenter.onTermsOfUseCheckedChange(checked)
        }
        requireView().findViewById<CheckBox>(R.id.cbTermsOfUse).isChecked = true

        requireView().findViewById<TextView>(R.id.tvSignUp).setOnClickListener {
            hideKeyboard()
            presenter.signUp()
        }

        // The Done action only signs up when tvSignUp is enabled, so the keyboard follows the same
        // rule as the button. The listener returns true for every action, so the field consumes
        // all editor actions.
        requireView().findViewById<AppCompatEditText>(R.id.etPassword).setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val tvSignUp = requireView().findViewById<TextView>(R.id.tvSignUp)
                if (tvSignUp.isEnabled) {
                    hideKeyboard()
                    presenter.signUp()
                }
            }
            true
        }

        // The password starts masked here; updatePasswordHidden switches the transformation later
        // when the eye icon is tapped.
        requireView().findViewById<AppCompatEditText>(R.id.etPassword).inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        requireView().findViewById<AppCompatEditText>(R.id.etPassword).transformationMethod = PasswordTransformationMethod()

        // Each watcher sends the full current text of its field to the presenter after every edit,
        // not the Editable it receives.
        requireView().findViewById<AppCompatEditText>(R.id.etPassword).addTextChangedListener(passwordTextWatcher)
        requireView().findViewById<EmojiEditText>(R.id.etPhone).addTextChangedListener(phoneTextWatcher)
        requireView().findViewById<AppCompatEditText>(R.id.etReferralCode).addTextChangedListener(referralCodeTextWatcher)
        requireView().findViewById<AppCompatImageView>(R.id.ivShowPassword).setOnClickListener {
            presenter.onShowEyeClicked()
        }

        // The referral link is shown only with FULL_ACCESS. The !! throws if SyrotraLite.INSTANCE
        // is null at this point.
        requireView().findViewById<TextView>(R.id.tvReferralCode).setVisible(SyrotraLite.INSTANCE!!.accessType() == AccessType.FULL_ACCESS)
        // A tap swaps the link for the referral input and focuses it; showRefCode makes the same
        // swap without requesting focus.
        requireView().findViewById<TextView>(R.id.tvReferralCode).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvReferralCode).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.tilReferralCode).visibility = View.VISIBLE
            requireView().findViewById<AppCompatEditText>(R.id.etReferralCode).requestFocus()
        }

        requireView().findViewById<ConstraintLayout>(R.id.clContent).setOnClickListener { hideKeyboard() }

        // Keys and URLs are paired by array index: span i is built from linkUrls[i] with both
        // whole arrays. Any exception is swallowed, so the checkbox keeps its plain text and the
        // screen still loads.
        try {
            val linkKeys = resources.getStringArray(R.array.sing_up_link_keys)
            val linkUrls = resources.getStringArray(R.array.sing_up_link_urls)

            ViewUtils.setLink(
                tvView = requireView().findViewById<CheckBox>(R.id.cbTermsOfUse),
                mainText = getString(R.string.accept_signup_terms),
                keys = linkKeys,
                color = ContextCompat.getColor(requireContext(), R.color.blueterium_100),
                spans = linkUrls.mapIndexed { index, url -> LinkSpan(index, url, linkUrls, linkKeys, this) }
            )
        } catch (ignored: Exception) {
        }

        // Runs after the link spans are set, so the links it finds are the ones just added.
        URLSpanNoUnderline.stripUnderlines(requireView().findViewById<CheckBox>(R.id.cbTermsOfUse))

        // Called last, so any update the presenter sends back finds listeners and watchers already
        // in place.
        presenter.initView()
    }

    override fun updatePhone(vm: SignUpViewModel) {
        // The watcher is detached while the text is set from code, so the presenter is not told
        // about its own formatted value; it is attached again at the end.
        requireView().findViewById<EmojiEditText>(R.id.etPhone).removeTextChangedListener(phoneTextWatcher)
        // When the formatted phone is null or empty, a focused field gets "+" so typing continues
        // after the prefix, and an unfocused field is set to that empty value.
        if (vm.formattedPhone.isNullOrEmpty()) {
            if (requireView().findViewById<EmojiEditText>(R.id.etPhone).isFocused) {
                requireView().findViewById<EmojiEditText>(R.id.etPhone).setText("+")
            } else {
                requireView().findViewById<EmojiEditText>(R.id.etPhone).setText(vm.formattedPhone)
            }
        } else {
            requireView().findViewById<EmojiEditText>(R.id.etPhone).setText(vm.formattedPhone)
        }
        // Puts the caret after the last character, for example at index 4 for "+123".
        requireView().findViewById<EmojiEditText>(R.id.etPhone).setSelection(requireView().findViewById<EmojiEditText>(R.id.etPhone).text.length)
        requireView().findViewById<EmojiEditText>(R.id.etPhone).addTextChangedListener(phoneTextWatcher)
    }

    override fun showSignUpConfirm(vm: SignUpViewModel) {
        navigationManager.navigateTo(R.id.signUpConfirmFragment)
    }

    /**
     * Changes the eye icon, then masks or shows the password. The selection is set to the end
     * afterwards so the caret stays after the last character.
     */
    override fun updatePasswordHidden(viewModel: SignUpViewModel) {
        context?.let { requireView().findViewById<AppCompatImageView>(R.id.ivShowPassword).setImageDrawable(ContextCompat.getDrawable(it, viewModel.passwordHideIconRes)) }
        if (viewModel.passwordHidden) {
            requireView().findViewById<AppCompatEditText>(R.id.etPassword).transformationMethod = PasswordTransformationMethod()
        } else {
            requireView().findViewById<AppCompatEditText>(R.id.etPassword).transformationMethod = HideReturnsTransformationMethod()
        }
        requireView().findViewById<AppCompatEditText>(R.id.etPassword).setSelection(requireView().findViewById<AppCompatEditText>(R.id.etPassword).length())
    }

    override fun updatePasswordFailed(viewModel: SignUpViewModel) {
        // The eye icon is hidden while the password is null or empty.
        requireView().findViewById<AppCompatImageView>(R.id.ivShowPassword).visibility =
            if (viewModel.password.isNullOrEmpty()) View.GONE else View.VISIBLE

        updateCondition(requireView().findViewById<AppCompatImageView>(R.id.ivNumberCondition), requireView().findViewById<TextView>(R.id.tvNumberCondition), viewModel.numberConditionIconRes, viewModel.numberConditionTextColor)
        updateCondition(requireView().findViewById<AppCompatImageView>(R.id.ivMinLengthCondition), requireView().findViewById<TextView>(R.id.tvMinLengthCondition), viewModel.minLengthConditionIconRes, viewModel.minLengthConditionTextColor)
    }

    /**
     * An iconRes of zero or less means no icon. INVISIBLE keeps the icon's space, so the condition
     * text does not move. The text colour is applied in every case, and textColor is read as a
     * colour resource id.
     */
    private fun updateCondition(iv: ImageView?, tv: TextView?, iconRes: Int, textColor: Int) {
        if (iconRes > 0) {
            iv?.visibility = View.VISIBLE
            context?.let {
                iv?.setImageDrawable(ContextCompat.getDrawable(it, iconRes))
            }
        } else {
            iv?.visibility = View.INVISIBLE
        }
        context?.let {
            tv?.setTextColor(ContextCompat.getColor(it, textColor))
        }
    }

    /**
     * This enabled state is also what the IME Done handler checks before signing up.
     */
    override fun updateSignUpButton(viewModel: SignUpViewModel) {
        requireView().findViewById<TextView>(R.id.tvSignUp).isEnabled = viewModel.isSignUpBtnEnabled
    }

    /**
     * setText fires referralCodeTextWatcher, so the presenter also gets onReferralCodeUpdated with
     * refCode.
     */
    override fun showRefCode(refCode: String) {
        requireView().findViewById<TextView>(R.id.tvReferralCode).visibility = View.GONE
        requireView().findViewById<TextInputLayout>(R.id.tilReferralCode).visibility = View.VISIBLE
        requireView().findViewById<AppCompatEditText>(R.id.etReferralCode).setText(refCode)
    }

    override fun showRefCodeReceivedPopup() {
        showErrorGreen(R.string.ref_code_updated)
    }

    /**
     * The cast throws if the fragment is hosted by any activity other than LiteSDKActivity. onStop
     * ends the keyboard listening that starts here.
     */
    override fun onStart() {
        super.onStart()
        (activity as LiteSDKActivity).onStartKeyboardListen()

        // The caret move is posted so it runs after the current focus handling finishes. For
        // example, focusing "+123" leaves the caret at index 4.
        phoneInputController = InputFieldController(context, requireView().findViewById<TextInputLayout>(R.id.tilPhone), requireView().findViewById<EmojiEditText>(R.id.etPhone)) { hasFocus ->
            if (hasFocus) {
                requireView().findViewById<EmojiEditText>(R.id.etPhone).post {
                    requireView().findViewById<EmojiEditText>(R.id.etPhone).setSelection(requireView().findViewById<EmojiEditText>(R.id.etPhone).text.length)
                }
            }
        }

        passwordInputController = InputFieldController(context, requireView().findViewById<TextInputLayout>(R.id.tilPassword), requireView().findViewById<AppCompatEditText>(R.id.etPassword)) { hasFocus ->
            if (hasFocus) {
                // Reveal the password rules the first time the field gets focus
                if ( requireView().findViewById<LinearLayout>(R.id.llNumberCondition).visibility == View.INVISIBLE) {
                    // Both rule rows are shown together; only the number row is checked, so this
                    // block runs only while that row is still INVISIBLE.
                    requireView().findViewById<LinearLayout>(R.id.llNumberCondition).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llMinLengthCondition).visibility = View.VISIBLE
                }
                // The selection is posted, and it falls back to 0 when the text is null.
                requireView().findViewById<AppCompatEditText>(R.id.etPassword).post {
                    requireView().findViewById<AppCompatEditText>(R.id.etPassword)?.setSelection(requireView().findViewById<AppCompatEditText>(R.id.etPassword).text?.length ?: 0)
                }
            }
        }

        referralCodeInputController = InputFieldController(context, requireView().findViewById<TextInputLayout>(R.id.tilReferralCode), requireView().findViewById<AppCompatEditText>(R.id.etReferralCode)) { hasFocus ->
            if (hasFocus) {
                requireView().findViewById<AppCompatEditText>(R.id.etReferralCode).post {
                    requireView().findViewById<AppCompatEditText>(R.id.etReferralCode).setSelection(requireView().findViewById<AppCompatEditText>(R.id.etReferralCode).text?.length ?: 0)
                }
            }
        }
    }

    /**
     * Stops each controller created in onStart. The next onStart builds new ones rather than
     * reusing these.
     */
    override fun onStop() {
        super.onStop()
        (activity as LiteSDKActivity).onStopKeyboardListen()
        phoneInputController?.onStop()
        passwordInputController?.onStop()
        referralCodeInputController?.onStop()
    }

    /**
     * Each watcher reads the text through requireView, which throws if it fires after the
     * fragment's view is gone.
     */
    private val phoneTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            presenter.onPhoneUpdated(requireView().findViewById<EmojiEditText>(R.id.etPhone).text.toString())
        }
    }

    private val passwordTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            presenter.onPasswordUpdated(requireView().findViewById<AppCompatEditText>(R.id.etPassword).text.toString())
        }
    }

    private val referralCodeTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            presenter.onReferralCodeUpdated(requireView().findViewById<AppCompatEditText>(R.id.etReferralCode).text.toString())
        }
    }

    /**
     * One instance is kept so that the same object registered in setup is the one unregistered in
     * onDestroyView.
     */
    private val referralCodeReceiver = ReferralCodeReceiver()

    inner class ReferralCodeReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // This checks the action again even though the registration filter already limits it,
            // and it ignores a null intent.
            if (intent != null && "action_referral_code_updated" == intent.action) {
                presenter.onReferralCodeReceived()
            }
        }
    }
}
