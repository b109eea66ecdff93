package com.syrotra.litesdk.screens.common.presentation.presentors

import com.syrotra.litesdk.common.phones.domain.LocalPhonesInteractor

/**
 * Names a phone number by the device's contacts, for rows that show a phone.
 */
class ContactsPresenter(private val localPhonesInteractor: LocalPhonesInteractor) {
    /**
     * Null when no contact has this number (or the contacts may not be read).
     */
    fun findName(phone: String?): String? = localPhonesInteractor.findName(phone)
}
