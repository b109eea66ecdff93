/*
 * Shows the current email, loaded when the view is created, and sends the typed address to
 * ChangeEmailPresenter on save. A successful change navigates back.
 */
package com.syrotra.litesdk.screens.profile.changeEmail.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter
import com.syrotra.litesdk.screens.common.presentation.fragments.WithPresenterCommonFragment
import javax.inject.Inject

class ChangeEmailFragment : WithPresenterCommonFragment(), ChangeEmailContract.View {

    @Inject
    lateinit var presenter: ChangeEmailPresenter

    override fun getCommonPresenter(): ICommonPresenter<*> = presenter

    override fun attachViewToPresenter() = presenter.attachView(this)

    override fun doInject() = fragmentComponent().inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_change_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without these ids fail at once rather than later.
        val etEmail = view.findViewById<EditText>(R.id.etEmail)!!
        view.findViewById<TextView>(R.id.tvSave)!!.setOnSingleClickListener {
            hideKeyboard()
            // The text goes as typed, with no trimming or checking here.
            presenter.changeEmail(etEmail.text.toString())
        }
        presenter.initView()
    }

    override fun showCurrentEmail(email: String?) {
        // A null email is shown as an empty string in the formatted label; nothing happens if the
        // view is already gone.
        view?.findViewById<TextView>(R.id.tvCurrentEmail)?.text = getString(R.string.change_email_current, email.orEmpty())
    }

    override fun onEmailChanged() = navigateBack()
}
