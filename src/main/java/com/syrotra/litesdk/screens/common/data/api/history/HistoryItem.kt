/*
 * Two enums sit inside an otherwise empty class: one for the kind of a history record and one for
 * its status. The constants carry no fields, so each is told apart only by its name.
 */
package com.syrotra.litesdk.screens.common.data.api.history

/**
 * The kinds and statuses a server history record can have. Gson reads them by their names.
 */
class HistoryItem {

    /**
     * Adding, renaming or removing a constant changes which incoming names this type can hold.
     */
    enum class HistoryOperationType {
        TOPUP_MOBILE,
        TOPUP,
        TRANSFER_PHONE,
        TRANSFER_WALLET,
        PAYQR,
        PAYOUT_CARD,
        PAYOUT_BANK,
        PAYOUT_WALLET,
        PAYOUT_RUBANK,
        PAYOUT_BPAY,
        PAYOUT_BSB,
        RECEIVE_CARD,
        RECEIVE_WALLET_EXTERNAL,
        RECEIVE_WALLET_INTERNAL,
        EXCHANGE,
        VOUCHER,
        CARD_PAYLOAD,
        CARD_LOAD,
        CARD_PURCHASE,
        CARD_CASH_WITHDRAWAL,
        MONTHLY_LOYALTY_REWARD,
        REFERRAL_EVENT,
        SUBSCRIPTION_PAYMENT,
        DEPOSIT_LOCKIN,
        DEPOSIT_INTEREST,
    }

    /**
     * Only these three outcomes exist; none stands for an unknown status.
     */
    enum class StatusCode {
        SUCCESS,
        PENDING,
        FAILED,
    }
}
