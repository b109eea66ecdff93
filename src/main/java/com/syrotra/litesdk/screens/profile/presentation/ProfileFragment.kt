/*
 * Shows the profile's phone and email, loaded through ProfilePresenter each time the view is
 * created, and opens the change email screen on tap.
 */
package com.syrotra.litesdk.screens.profile.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter
import com.syrotra.litesdk.screens.common.presentation.fragments.WithPresenterCommonFragment
import javax.inject.Inject

class ProfileFragment : WithPresenterCommonFragment(), ProfileContract.View {

    @Inject
    lateinit var presenter: ProfilePresenter

    override fun getCommonPresenter(): ICommonPresenter<*> = presenter

    override fun attachViewToPresenter() = presenter.attachView(this)

    override fun doInject() = fragmentComponent().inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvChangeEmail)!!.setOnSingleClickListener {
            navigationManager.navigateTo(R.id.changeEmailFragment)
        }
        // Loaded on every view creation, so a view rebuilt after returning from the change email
        // screen shows fresh values.
        presenter.loadProfile()
    }

    override fun showProfile(phone: String?, email: String?) {
        // The answer may arrive after the view is destroyed; in that case nothing is shown.
        val view = view ?: return
        // Null values appear as empty strings inside the formatted labels.
        view.findViewById<TextView>(R.id.tvPhone)!!.text = getString(R.string.profile_phone, phone.orEmpty())
        view.findViewById<TextView>(R.id.tvEmail)!!.text = getString(R.string.profile_email, email.orEmpty())
    }
}
