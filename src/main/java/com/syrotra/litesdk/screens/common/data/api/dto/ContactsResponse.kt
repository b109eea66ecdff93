package com.syrotra.litesdk.screens.common.data.api.dto

/** users: the asked phones that belong to users. */
class ContactsResponse(var users: List<String>? = null)
