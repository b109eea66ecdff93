package com.syrotra.litesdk.screens.common.data.api.dto

/** The card order address; the server answers with the address it kept, in the same shape. */
class AddressRequest(
    var country: String? = null,
    var city: String? = null,
    var street: String? = null,
    var postcode: String? = null,
)
