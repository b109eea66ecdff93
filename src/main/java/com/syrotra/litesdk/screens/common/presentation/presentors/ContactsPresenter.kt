package com.syrotra.litesdk.screens.common.presentation.presentors

import com.syrotra.litesdk.common.phones.domain.LocalPhonesInteractor

/**
 * Names the phones of a list's rows from the device's contacts, read once for the whole list.
 */
class ContactsPresenter(private val localPhonesInteractor: LocalPhonesInteractor) {
    private val names by lazy {
        localPhonesInteractor.localPhones().distinctBy { it.phone }.associate { it.phone to it.name }
    }

    fun findName(phone: String?): String? = phone?.let { names[LocalPhonesInteractor.normalize(it)] }
}
