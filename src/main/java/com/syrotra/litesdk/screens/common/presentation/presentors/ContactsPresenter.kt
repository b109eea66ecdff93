package com.syrotra.litesdk.screens.common.presentation.presentors

import com.syrotra.litesdk.common.phones.domain.LocalPhonesInteractor

class ContactsPresenter(private val localPhonesInteractor: LocalPhonesInteractor) {
    fun findName(phone: String?): String? = localPhonesInteractor.findName(phone)
}
