/*
 * Pairs the local contacts with the set of their numbers that the server reports as users.
 */
package com.syrotra.litesdk.screens.phoneInputDialog.domain.interactors

import com.syrotra.litesdk.common.phones.domain.LocalPhone
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor
import com.syrotra.litesdk.screens.phoneInputDialog.data.UserContactListRepository

class PhoneInputInteractor(private val repository: UserContactListRepository) : CommonInteractor() {
    fun getContacts(onSuccess: (List<LocalPhone>, Set<String>) -> Unit, onError: (Throwable) -> Unit) {
        // Contacts are read before execute and outside it; a null users list from the server
        // becomes an empty set.
        val contacts = repository.getContacts()
        execute({ repository.checkUsers(contacts.map { it.phone }) }, { onSuccess(contacts, it.users.orEmpty().toSet()) }, onError)
    }
}
