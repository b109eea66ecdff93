package com.syrotra.litesdk.screens.common.domain.dto

enum class CryptoCurrencyType(val fullName: String) {
    CRPT("Syrotra Token"),
    BTC("Bitcoin"),
    ETH("Ethereum"),
    USDT("Tether");

    companion object {
        /** The currency code used when a record names none. */
        val defaultCurrency: String = CRPT.name
    }
}
