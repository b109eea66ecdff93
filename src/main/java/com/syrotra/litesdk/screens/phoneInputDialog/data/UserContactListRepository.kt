/*
 * Reads the phone's local contacts and asks the wallet API which of their numbers it knows.
 */
package com.syrotra.litesdk.screens.phoneInputDialog.data

import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.common.phones.domain.LocalPhone
import com.syrotra.litesdk.common.phones.domain.LocalPhonesInteractor
import com.syrotra.litesdk.screens.common.data.api.dto.ContactsRequest

class UserContactListRepository {
    /**
     * Looked up on every use, so SyrotraLite.INSTANCE must be set before either call.
     */
    private val component get() = SyrotraLite.INSTANCE!!.component

    fun getContacts(): List<LocalPhone> = LocalPhonesInteractor(component.context).localPhones()

    fun checkUsers(phones: List<String>) = component.walletApi.checkContacts(ContactsRequest(phones))
}
