/*
 * Body of WalletApiInterfaces.checkContacts, holding the phone numbers to ask about.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

class ContactsRequest(val phones: List<String>)
