package com.syrotra.litesdk.screens.common.domain.dto

/**
 * FULL_ACCESS: the host has configured the SDK with its server.
 */
enum class AccessType {
    FULL_ACCESS,
    LITE_ACCESS
}
