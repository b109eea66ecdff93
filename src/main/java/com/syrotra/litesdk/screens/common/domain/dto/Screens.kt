package com.syrotra.litesdk.screens.common.domain.dto

import com.syrotra.litesdk.R

/**
 * The screens a host can open, each with its destination in the SDK's navigation graph.
 */
enum class Screens(val destinationId: Int) {
    HISTORY(R.id.historyFragment),
    CARDS(R.id.bottom_menu_card),
    EXCHANGE(R.id.exchangeFragment),
    RECEIVE(R.id.receiveFragment),
    SEND_BY_WALLET(R.id.sendByWalletFragment),
    SEND_BY_PHONE(R.id.sendByPhoneFragment),
    PAYOUT(R.id.payoutFragment),
    PROFILE(R.id.profileFragment),
    WALLETTO_ORDER_ADDRESS(R.id.wallettoOrderAddressFragment)
}
