/*
 * An enum whose single constant SIGN_UP carries the integer value 1.
 */
package com.syrotra.litesdk.screens.auth.createPin.domain.dto

enum class CreatePinType(val value: Int) {
    SIGN_UP(1)
}
