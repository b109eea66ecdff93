/*
 * Answer of WalletApiInterfaces.getAddress; both fields default to null.
 */
package com.syrotra.litesdk.screens.common.data.api.dto

class WalletAddressResponse(var currency: String? = null, var address: String? = null)
