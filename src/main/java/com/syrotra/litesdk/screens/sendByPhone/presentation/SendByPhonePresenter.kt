/*
 * Builds the phone list from the local contacts, the server's set of known users, the profile's
 * own phone and the typed text. The profile loads first and the contacts after it, and each typed
 * change rebuilds the rows from what is held.
 */
package com.syrotra.litesdk.screens.sendByPhone.presentation

import com.syrotra.litesdk.common.phones.domain.LocalPhone
import com.syrotra.litesdk.common.phones.domain.LocalPhonesInteractor
import com.syrotra.litesdk.common.ui.recyclerView.CommonViewHolderItem
import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter
import com.syrotra.litesdk.screens.phoneInputDialog.domain.interactors.PhoneInputInteractor
import com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.items.ContactItem
import com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.items.DividerItem
import com.syrotra.litesdk.screens.phoneInputDialog.presentation.adapter.items.PhoneItem

class SendByPhonePresenter(
    private val phoneInputInteractor: PhoneInputInteractor,
    private val profileInteractor: ProfileInteractor,
) : CommonPresenter<SendByPhoneContract.View>() {

    private var contacts = emptyList<LocalPhone>()
    private var users = emptySet<String>()
    /**
     * Normalized the same way as the typed text.
     */
    private var myPhone = ""
    private var typed = ""

    fun onViewCreated() {
        // Contacts load only after the profile, so myPhone is set before they are shown; a profile
        // failure stops both.
        profileInteractor.getProfile({ profile ->
            myPhone = LocalPhonesInteractor.normalize(profile.phone)
            phoneInputInteractor.getContacts({ contacts, users ->
                this.contacts = contacts
                this.users = users
                showPhones()
            }, ::showError)
        }, ::showError)
    }

    fun onPhoneChanged(text: String) {
        typed = LocalPhonesInteractor.normalize(text)
        showPhones()
    }

    private fun showPhones() {
        val items = mutableListOf<CommonViewHolderItem>()
        // When text is typed, a row for that exact number comes first, with the default avatar
        // when no contact has exactly that number.
        if (typed.isNotEmpty()) {
            val contact = contacts.firstOrNull { it.phone == typed }
            items.add(PhoneItem(typed, contact?.name.orEmpty(), typed, contact?.avatar, contact == null))
            items.add(DividerItem())
        }
        // A substring match: typed 501 keeps any contact whose phone holds 501 anywhere, and empty
        // text keeps every contact.
        contacts.filter { it.phone.contains(typed) }.mapTo(items) {
            ContactItem(it.name, it.phone, it.phone, it.avatar, it.phone in users, it.phone == myPhone)
        }
        view?.showPhones(items)
    }
}
