/*
 * Holds one history record, the answer type of the card and wallet history calls and of the
 * operation calls. The top-level fields carry the id, type, statuses and date. Each remaining
 * nullable field holds one operation kind's details in a nested class, and several fields share a
 * class. DetailsEntity reads the id, wallettoOperationType and the card number from these parts.
 */
package com.syrotra.litesdk.screens.common.data.api.history

import com.syrotra.litesdk.screens.common.domain.dto.SubscriptionPeriod
import com.syrotra.litesdk.screens.common.domain.dto.WallettoHistoryItem
import java.io.Serializable
import java.math.BigDecimal

/**
 * One record of the server's history (Gson field names = JSON names). Only the part named by
 * historyOperationType is filled. Serializable so a record can travel in a Bundle.
 * historyOperationType is not nullable: HistoryEntity's `when` over it lists every type and has no
 * null branch, so every record must carry a type.
 */
class History : Serializable {
    var id: String? = null
    /**
     * Reading it before any assignment throws UninitializedPropertyAccessException, unlike the
     * other fields, which default to null.
     */
    lateinit var historyOperationType: HistoryItem.HistoryOperationType
    var operationStatus: HistoryItem.StatusCode? = null
    var operationDate: String? = null
    /**
     * DetailsEntity adds its operation row only when this is non-null, using its descriptionRes
     * string.
     */
    var wallettoOperationType: WallettoHistoryItem.WallettoOperationType? = null
    var wallettoOperationStatus: WallettoHistoryItem.WallettoOperationStatus? = null

    /**
     * Top-up and mobile top-up share the TopUp class, so the field name, not the class, tells them
     * apart.
     */
    var walletHistoryRecordTopUpMobile: TopUp? = null
    var walletHistoryRecordTopUp: TopUp? = null
    var walletHistoryRecordTransferPhone: TransferPhone? = null
    var walletHistoryRecordTransferWallet: TransferWallet? = null
    var walletHistoryRecordPayQR: NamedPayment? = null
    var walletHistoryRecordPayoutCard: PayoutCard? = null
    var walletHistoryRecordPayoutBank: NamedPayment? = null
    var walletHistoryRecordPayoutWallet: PayoutWallet? = null
    var walletHistoryRecordPayoutRuBank: NamedPayment? = null
    var walletHistoryRecordPayoutBPay: NamedPayment? = null
    var walletHistoryRecordPayoutBSB: NamedPayment? = null
    var walletHistoryRecordReceiveCard: ReceiveCard? = null
    /**
     * External and internal receipts share the Receive class, the only class with both debitAmount
     * and mainAmount.
     */
    var walletHistoryRecordReceiveExternal: Receive? = null
    var walletHistoryRecordReceiveInternal: Receive? = null
    var walletHistoryRecordExchange: Exchange? = null
    var walletHistoryRecordVoucher: NamedPayment? = null
    /**
     * cardNumber appears in the three card parts, while the payout and receive parts name the card
     * toCardPAN and fromCardPAN.
     */
    var walletHistoryRecordCardPayload: CardPayload? = null
    var walletHistoryRecordCardPurchase: CardPurchase? = null
    var walletHistoryRecordCardCashWithdrawal: CardCashWithdrawal? = null
    var walletHistoryRecordMonthlyLoyaltyReward: MonthlyLoyaltyReward? = null
    var walletHistoryRecordReferralEvent: ReferralEvent? = null
    var walletHistoryRecordSubscriptionPayment: SubscriptionPayment? = null
    var walletHistoryRecordDepositLockin: Deposit? = null
    var walletHistoryRecordDepositInterest: Deposit? = null

    /**
     * Every nested class is Serializable too, because serializing a History fails with
     * NotSerializableException if any non-null field's class is not. None declares a
     * serialVersionUID, so the JVM derives one from the class shape, and changing fields breaks
     * reading copies serialized earlier.
     */
    class Amount : Serializable {
        /**
         * value and currency are each nullable. Classes name their Amount field differently
         * (debitAmount, creditAmount, amount, mainAmount); for example, CardPayload uses
         * creditAmount and CardPurchase uses amount.
         */
        var value: BigDecimal? = null
        var currency: String? = null
    }

    class TopUp : Serializable {
        var toPhone: String? = null
        var debitAmount: Amount? = null
    }

    class TransferPhone : Serializable {
        var toPhone: String? = null
        var toName: String? = null
        var debitAmount: Amount? = null
    }

    class TransferWallet : Serializable {
        var toAddress: String? = null
        var description: String? = null
        var debitAmount: Amount? = null
    }

    /** QR payments, bank payouts and vouchers: a receiver's name or the paying address. */
    class NamedPayment : Serializable {
        var toName: String? = null
        var fromAddress: String? = null
        var debitAmount: Amount? = null
    }

    class PayoutCard : Serializable {
        var toCardPAN: String? = null
        var debitAmount: Amount? = null
        /**
         * PayoutCard alone carries a fee amount besides the debit.
         */
        var totalFeeAmount: Amount? = null
    }

    class PayoutWallet : Serializable {
        var toAddress: String? = null
        var debitAmount: Amount? = null
    }

    class ReceiveCard : Serializable {
        var fromCardPAN: String? = null
        var creditAmount: Amount? = null
    }

    class Receive : Serializable {
        var fromName: String? = null
        var fromAddress: String? = null
        var debitAmount: Amount? = null
        var mainAmount: Amount? = null
    }

    class Exchange : Serializable {
        /**
         * Only the currency pair is held, since ExchangeRate has no rate value, and the only
         * amount is creditAmount.
         */
        var exchangeRate: ExchangeRate? = null
        var creditAmount: Amount? = null
    }

    class ExchangeRate : Serializable {
        var sourceCurrency: String? = null
        var targetCurrency: String? = null
    }

    class CardPayload : Serializable {
        var cardNumber: String? = null
        var creditAmount: Amount? = null
        var mcc: WallettoHistoryItem.WallettoItemCategory? = null
    }

    class CardPurchase : Serializable {
        var cardNumber: String? = null
        var description: String? = null
        var amount: Amount? = null
        var mcc: WallettoHistoryItem.WallettoItemCategory? = null
    }

    class CardCashWithdrawal : Serializable {
        var cardNumber: String? = null
        var amount: Amount? = null
    }

    class MonthlyLoyaltyReward : Serializable {
        var debitAmount: Amount? = null
    }

    class ReferralEvent : Serializable {
        var amount: Amount? = null
    }

    class SubscriptionPayment : Serializable {
        var period: SubscriptionPeriod? = null
        var amount: Amount? = null
        var fiatAmount: Amount? = null
    }

    /** Deposit lock-ins and interest payouts (totalProfit is set on the latter). */
    class Deposit : Serializable {
        /**
         * Deposit pairs currency strings with plain BigDecimals instead of Amount, in two pairs:
         * currency with currencyAmount, and fiatCurrency with fiatCurrencyAmount.
         */
        var currency: String? = null
        var currencyAmount: BigDecimal? = null
        var fiatCurrency: String? = null
        var fiatCurrencyAmount: BigDecimal? = null
        var totalProfit: BigDecimal? = null
    }
}
