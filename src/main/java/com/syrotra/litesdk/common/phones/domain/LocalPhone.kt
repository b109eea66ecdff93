package com.syrotra.litesdk.common.phones.domain

/**
 * A phone number of the device's contacts.
 */
class LocalPhone(val name: String, val phone: String, val avatar: String?)
