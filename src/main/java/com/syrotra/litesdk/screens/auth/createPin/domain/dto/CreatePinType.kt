package com.syrotra.litesdk.screens.auth.createPin.domain.dto

/**
 * Why a PIN is created; value is what goes in CreatePinFragment's arguments.
 */
enum class CreatePinType(val value: Int) {
    SIGN_UP(1)
}
