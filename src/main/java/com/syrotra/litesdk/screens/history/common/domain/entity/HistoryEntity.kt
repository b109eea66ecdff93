/*
 * Turns one page of server history records into the rows of a transaction list, adding a date
 * header row whenever the day changes, and appends them to the view model's transactions. apply
 * continues from the view model's current state. It reads the day of the last row already stored,
 * so a page that starts on that same day gets no second header. It also advances the view model's
 * offset by the number of records received. Along the way, incoming wallet top-ups not yet in a
 * comma-separated list in default shared preferences are sent once to analytics, and that list is
 * saved back before the rows are appended.
 */
package com.syrotra.litesdk.screens.history.common.domain.entity

import androidx.preference.PreferenceManager
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.CardNumberUtils
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.data.api.history.HistoryItem
import com.syrotra.litesdk.screens.common.domain.dto.CryptoCurrencyType
import com.syrotra.litesdk.screens.common.domain.dto.Price
import com.syrotra.litesdk.screens.common.domain.dto.SubscriptionPeriod
import com.syrotra.litesdk.screens.common.domain.dto.WallettoHistoryItem
import com.syrotra.litesdk.screens.common.domain.utils.FormatterHelper
import com.syrotra.litesdk.screens.common.presentation.analytics.AnalyticEvents
import com.syrotra.litesdk.screens.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.litesdk.screens.common.presentation.analytics.AnalyticsType
import com.syrotra.litesdk.screens.common.presentation.analytics.ProfitableEventArgs
import com.syrotra.litesdk.screens.common.utils.FormattedString
import com.syrotra.litesdk.screens.history.common.domain.dto.HistoryAdapterItem
import com.syrotra.litesdk.screens.history.common.domain.dto.HistoryDateAdapterItem
import com.syrotra.litesdk.screens.history.common.presentation.CommonHistoryViewModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Keeps no state of its own: the paging state lives in the view model passed to apply, and the
 * reported top-ups live in default shared preferences.
 */
object HistoryEntity {

    /**
     * Preference key for the operation dates of top-ups already reported, kept as one comma-joined
     * string that each apply call reads and rewrites.
     */
    val SHARED_PREF_TOP_UP_IDS = "shared_pref_top_up_ids"

    /**
     * Must be called once per received page, in page order, because both the header check and the
     * offset depend on what earlier calls left in the view model. Every record yields one row,
     * preceded by a header when its day differs from the previous row's. Rows are built in a local
     * list and only added to the view model at the end.
     */
    fun apply(viewModel: CommonHistoryViewModel?, history: List<History>?, analyticsPresenter: AnalyticsPresenter) {
        // The offset counts server records, not rows: a page of 20 records that adds 3 headers
        // moves it by 20, not 23. A null history leaves it unchanged.
        viewModel?.offset = viewModel?.offset!! + (history?.size ?: 0)
        val list: MutableList<HistoryAdapterItem> = ArrayList()
        val itemDate = Calendar.getInstance()
        // Truncated to midnight so that, together with the truncation daysBetween applies to each
        // item date, day counts compare two midnights. For example, an item at 23:00 yesterday
        // gives 86,400,000 ms and so 1.
        val todayDate = Calendar.getInstance()
        todayDate[Calendar.HOUR_OF_DAY] = 0
        todayDate[Calendar.MINUTE] = 0
        todayDate[Calendar.SECOND] = 0
        todayDate[Calendar.MILLISECOND] = 0
        // Day offset of the last stored row, used to decide whether this page's first record needs
        // a header. With no rows yet it is -1, which differs from the 0 or more of any record
        // dated today or earlier, so that record gets a header. If the last stored row is from
        // yesterday (1) and the page also starts yesterday, no duplicate header is added.
        var prevDays = if (viewModel?.transactions == null || viewModel?.transactions?.isEmpty() == true) {
            -1
        } else {
            // Each earlier call ends its appended block with a transaction row, never a header, so
            // the last element carries a history and its operation date.
            val localDate = FormatterHelper.serverDateTimeZoneFormat.parse(
                viewModel?.transactions?.get((viewModel?.transactions?.size ?: 1) - 1)?.history?.operationDate
                    ?: "",
            )
            // itemDate is reused as scratch for every parsed date, and daysBetween truncates it to
            // midnight in place.
            itemDate.time = localDate
            daysBetween(itemDate, todayDate)
        }

        // Operation dates of top-ups already reported to analytics
        val topUpIds =
            PreferenceManager.getDefaultSharedPreferences(SyrotraLite.appContext)
                .getString(
                    SHARED_PREF_TOP_UP_IDS,
                    "",
                )
        // An empty or missing preference yields an empty list rather than a list holding one empty
        // string.
        val storedIds = if (topUpIds?.isNotEmpty() == true) topUpIds.split(",").toMutableList() else ArrayList()
        // Declared outside the loop, so when formatting throws, the previous record's header title
        // and day count carry over to this one.
        var date: String = ""
        var currentDays = 0
        // Records are taken in the order the server sent them, and headers come out right only if
        // that order keeps records of the same day together.
        history?.forEach { item ->
            if (
                (
                    item.historyOperationType == HistoryItem.HistoryOperationType.RECEIVE_WALLET_EXTERNAL ||
                        item.historyOperationType == HistoryItem.HistoryOperationType.RECEIVE_WALLET_INTERNAL
                    ) &&
                !storedIds.contains(item.operationDate)
            ) {
                // Each of the two receive records fires the top-up event only when it is present,
                // passing main and debit amounts with their currencies; missing values are sent as
                // empty strings.
                item.walletHistoryRecordReceiveExternal?.apply {
                    analyticsPresenter.sendEvent(AnalyticEvents.FEATURE_TOP_UP_DONE, AnalyticsType.AMPLITUDE_AND_FLURRY, ProfitableEventArgs(mainAmount?.value?.toString() ?: "", mainAmount?.currency ?: "", debitAmount?.value?.toString() ?: "", debitAmount?.currency ?: ""))
                }
                item.walletHistoryRecordReceiveInternal?.apply {
                    analyticsPresenter.sendEvent(AnalyticEvents.FEATURE_TOP_UP_DONE, AnalyticsType.AMPLITUDE_AND_FLURRY, ProfitableEventArgs(mainAmount?.value?.toString() ?: "", mainAmount?.currency ?: "", debitAmount?.value?.toString() ?: "", debitAmount?.currency ?: ""))
                }
                // Marking the date right away also stops a second record with the same operation
                // date in this page from firing again. A null date is stored as an empty string.
                storedIds.add(item.operationDate ?: "")
            }

            // One fresh row per record; keeping the history on it lets the next page's header
            // check read the operation date back.
            val adapterItem = HistoryAdapterItem()
            adapterItem.history = item
            // Only pending and failed records get a status icon; every other status gets 0, which
            // is not a valid resource id.
            adapterItem.statusIconRes = when (item.operationStatus) {
                HistoryItem.StatusCode.PENDING -> R.drawable.ic_pending_circle
                HistoryItem.StatusCode.FAILED -> R.drawable.ic_failed_circle
                else -> 0
            }
            // Parsing sits outside the try, so a date the server format cannot read makes apply
            // throw before the preferences are written or any rows are appended.
            val localDate = FormatterHelper.serverDateTimeZoneFormat.parse(item.operationDate ?: "")
            itemDate.time = localDate
            try {

                currentDays = daysBetween(itemDate, todayDate)
                // Offsets 0 and 1 use the localized today and yesterday strings. Anything else,
                // including future dates with negative counts, is formatted with a full month
                // name, day and year in the default locale.
                date = when (currentDays) {
                    0 -> SyrotraLite.getString(R.string.pqrlib_today)
                    1 -> SyrotraLite.getString(R.string.pqrlib_yesterday)
                    else -> SimpleDateFormat("MMMM dd, yyyy").format(itemDate.time)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A header is added only on a change of day, and before the row itself, so it sits
            // above that day's first row.
            if (prevDays != currentDays) {
                prevDays = currentDays
                val dateAdapterItem = HistoryDateAdapterItem()
                dateAdapterItem.title = date
                list.add(dateAdapterItem)
            }

            // Each branch fills title, description, signed amount, amount colour and icon from the
            // record object matching the type. Types without a branch keep whatever
            // HistoryAdapterItem starts with for these fields. Outgoing types put a minus before
            // the formatted price and incoming ones a plus.
            when (item.historyOperationType) {
                HistoryItem.HistoryOperationType.TOPUP_MOBILE -> {
                    adapterItem.amountTextColorRes = R.color.black
                    adapterItem.title = item.walletHistoryRecordTopUpMobile?.toPhone
                    adapterItem.description = SyrotraLite.getString(R.string.topup_mobile)
                    adapterItem.amount = "-" + Price(item.walletHistoryRecordTopUpMobile?.debitAmount?.value, item.walletHistoryRecordTopUpMobile?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_mobile
                }
                // Same display as TOPUP_MOBILE, read from a different record field.
                HistoryItem.HistoryOperationType.TOPUP -> {
                    adapterItem.amountTextColorRes = R.color.black
                    adapterItem.title = item.walletHistoryRecordTopUp?.toPhone
                    adapterItem.description = SyrotraLite.getString(R.string.topup_mobile)
                    adapterItem.amount = "-" + Price(item.walletHistoryRecordTopUp?.debitAmount?.value, item.walletHistoryRecordTopUp?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_mobile
                }
                HistoryItem.HistoryOperationType.TRANSFER_PHONE -> {
                    adapterItem.amountTextColorRes = R.color.black
                    val transfer = item.walletHistoryRecordTransferPhone
                    // Falls back to the phone number when the recipient name is null or empty.
                    if (transfer?.toName.isNullOrEmpty()) {
                        adapterItem.title = transfer?.toPhone
                    } else {
                        adapterItem.title = transfer?.toName
                    }
                    adapterItem.description = SyrotraLite.getString(R.string.transfer_phone)
                    adapterItem.amount = "-" + Price(transfer?.debitAmount?.value, transfer?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_transfer_fiat
                }
                HistoryItem.HistoryOperationType.TRANSFER_WALLET -> {
                    adapterItem.amountTextColorRes = R.color.black
                    val walletRecord = item.walletHistoryRecordTransferWallet
                    // With no address, the record's own description becomes the title; otherwise
                    // the address is passed through hideCardNumber.
                    adapterItem.title = if (walletRecord?.toAddress.isNullOrEmpty()) walletRecord?.description else CardNumberUtils.hideCardNumber(walletRecord?.toAddress)
                    adapterItem.description = SyrotraLite.getString(R.string.transfer_wallet)
                    adapterItem.amount = "-" + Price(walletRecord?.debitAmount?.value, walletRecord?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_bank_fiat
                }
                HistoryItem.HistoryOperationType.PAYQR -> {
                    adapterItem.amountTextColorRes = R.color.black
                    val payQR = item.walletHistoryRecordPayQR
                    // Without a recipient name, the title is built from the sender address.
                    if (payQR?.toName.isNullOrEmpty()) {
                        adapterItem.title = CardNumberUtils.hideCardNumber(payQR?.fromAddress)
                    } else {
                        adapterItem.title = payQR?.toName
                    }
                    adapterItem.description = SyrotraLite.getString(R.string.payqr)
                    adapterItem.amount = "-" + Price(payQR?.debitAmount?.value, payQR?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_iban_fiat
                }
                HistoryItem.HistoryOperationType.PAYOUT_CARD -> {
                    adapterItem.amountTextColorRes = R.color.black
                    val payoutCard = item.walletHistoryRecordPayoutCard
                    adapterItem.title = CardNumberUtils.hideCardNumber(payoutCard?.toCardPAN)
                    adapterItem.description = SyrotraLite.getString(R.string.payout_card)
                    // Shows the debit plus the total fee, so a debit of 100 and a fee of 1.5 show
                    // as 101.5. A missing fee counts as zero, while a missing debit leaves the
                    // amount null whatever the fee.
                    val amount = payoutCard?.debitAmount?.value?.let { it + (payoutCard.totalFeeAmount?.value ?: BigDecimal.ZERO) }
                    adapterItem.amount = "-" + Price(amount, payoutCard?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_payout
                }
                HistoryItem.HistoryOperationType.PAYOUT_BANK -> {
                    adapterItem.amountTextColorRes = R.color.black
                    val bank = item.walletHistoryRecordPayoutBank
                    // Name first, otherwise the masked sender address, as for PAYQR; PAYOUT_RUBANK
                    // below repeats this with its own record.
                    if (bank?.toName.isNullOrEmpty()) {
                        adapterItem.title = CardNumberUtils.hideCardNumber(bank?.fromAddress)
                    } else {
                        adapterItem.title = bank?.toName
                    }
                    adapterItem.description = SyrotraLite.getString(R.string.payout_bank)
                    adapterItem.amount = "-" + Price(bank?.debitAmount?.value, bank?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_payout
                }
                HistoryItem.HistoryOperationType.PAYOUT_WALLET -> {
                    adapterItem.amountTextColorRes = R.color.black
                    val wallet = item.walletHistoryRecordPayoutWallet
                    adapterItem.title = CardNumberUtils.hideCardNumber(wallet?.toAddress)
                    adapterItem.description = SyrotraLite.getString(R.string.payout_wallet)
                    adapterItem.amount = "-" + Price(wallet?.debitAmount?.value, wallet?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_payout
                }
                HistoryItem.HistoryOperationType.PAYOUT_RUBANK -> {
                    adapterItem.amountTextColorRes = R.color.black
                    val bank = item.walletHistoryRecordPayoutRuBank
                    if (bank?.toName.isNullOrEmpty()) {
                        adapterItem.title = CardNumberUtils.hideCardNumber(bank?.fromAddress)
                    } else {
                        adapterItem.title = bank?.toName
                    }
                    adapterItem.description = SyrotraLite.getString(R.string.payout_bank)
                    adapterItem.amount = "-" + Price(bank?.debitAmount?.value, bank?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_payout
                }
                HistoryItem.HistoryOperationType.PAYOUT_BPAY -> {
                    adapterItem.amountTextColorRes = R.color.black
                    val bank = item.walletHistoryRecordPayoutBPay
                    // BPAY and BSB payouts have no name check and show the masked sender address.
                    adapterItem.title = CardNumberUtils.hideCardNumber(bank?.fromAddress)
                    adapterItem.description = SyrotraLite.getString(R.string.payout_bank)
                    adapterItem.amount = "-" + Price(bank?.debitAmount?.value, bank?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_payout
                }
                HistoryItem.HistoryOperationType.PAYOUT_BSB -> {
                    adapterItem.amountTextColorRes = R.color.black
                    val bank = item.walletHistoryRecordPayoutBSB
                    adapterItem.title = CardNumberUtils.hideCardNumber(bank?.fromAddress)
                    adapterItem.description = SyrotraLite.getString(R.string.payout_bank)
                    adapterItem.amount = "-" + Price(bank?.debitAmount?.value, bank?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_payout
                }
                HistoryItem.HistoryOperationType.RECEIVE_CARD -> {
                    adapterItem.amountTextColorRes = R.color.green
                    val card = item.walletHistoryRecordReceiveCard
                    adapterItem.title = CardNumberUtils.hideCardNumber(card?.fromCardPAN)
                    adapterItem.description = SyrotraLite.getString(R.string.recive_card)
                    // Card receipts read the credit amount, whereas the wallet receipts below show
                    // their debit amount with a plus.
                    adapterItem.amount = "+" + Price(card?.creditAmount?.value, card?.creditAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_card_green_solid
                }
                HistoryItem.HistoryOperationType.RECEIVE_WALLET_EXTERNAL -> {
                    adapterItem.amountTextColorRes = R.color.green
                    val wallet = item.walletHistoryRecordReceiveExternal
                    // Receipts from an external wallet show only the masked sender address, with
                    // no name check.
                    adapterItem.title = CardNumberUtils.hideCardNumber(wallet?.fromAddress)
                    adapterItem.description = SyrotraLite.getString(R.string.recive_from_wallet)
                    adapterItem.amount = "+" + Price(wallet?.debitAmount?.value, wallet?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_receive
                }
                HistoryItem.HistoryOperationType.RECEIVE_WALLET_INTERNAL -> {
                    adapterItem.amountTextColorRes = R.color.green
                    val wallet = item.walletHistoryRecordReceiveInternal
                    // Internal receipts prefer the sender name and fall back to the masked sender
                    // address.
                    if (wallet?.fromName.isNullOrEmpty()) {
                        adapterItem.title = CardNumberUtils.hideCardNumber(wallet?.fromAddress)
                    } else {
                        adapterItem.title = wallet?.fromName
                    }
                    adapterItem.description = SyrotraLite.getString(R.string.recive_from_wallet)
                    adapterItem.amount = "+" + Price(wallet?.debitAmount?.value, wallet?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_receive
                }
                HistoryItem.HistoryOperationType.EXCHANGE -> {
                    adapterItem.amountTextColorRes = R.color.green
                    // The title pairs source and target currency from the exchange rate; a missing
                    // rate puts the text null on either side of the arrow.
                    adapterItem.title = "${item.walletHistoryRecordExchange?.exchangeRate?.sourceCurrency} → ${item.walletHistoryRecordExchange?.exchangeRate?.targetCurrency}"
                    adapterItem.description = SyrotraLite.getString(R.string.exchange)
                    // No sign is prepended here; allowPlus is passed to formattedPrice instead.
                    adapterItem.amount = Price(item.walletHistoryRecordExchange?.creditAmount?.value, item.walletHistoryRecordExchange?.creditAmount?.currency).formattedPrice(allowPlus = true)
                    adapterItem.iconRes = R.drawable.ic_history_exchange_fiat
                }
                HistoryItem.HistoryOperationType.VOUCHER -> {
                    adapterItem.amountTextColorRes = R.color.black
                    val voucher = item.walletHistoryRecordVoucher
                    if (voucher?.toName.isNullOrEmpty()) {
                        adapterItem.title = CardNumberUtils.hideCardNumber(voucher?.fromAddress)
                    } else {
                        adapterItem.title = voucher?.toName
                    }
                    adapterItem.description = SyrotraLite.getString(R.string.voucher)
                    adapterItem.amount = "-" + Price(voucher?.debitAmount?.value, voucher?.debitAmount?.currency).formattedPrice()
                    adapterItem.iconRes = R.drawable.ic_history_vaucher
                }
                HistoryItem.HistoryOperationType.CARD_PAYLOAD -> {
                    adapterItem.amountTextColorRes = R.color.black

                    val payload = item.walletHistoryRecordCardPayload
                    adapterItem.title = CardNumberUtils.hideCardNumber(payload?.cardNumber)
                    adapterItem.description = SyrotraLite.getString(R.string.load_card_title)
                    // fiatAmount is cleared for card rows, which show only the card-currency
                    // amount.
                    adapterItem.fiatAmount = ""
                    // The amount gets no sign here, unlike CARD_LOAD below, which passes
                    // allowPlus.
                    adapterItem.amount = Price(payload?.creditAmount?.value, fiatCurrency = payload?.creditAmount?.currency).formattedPrice()

                    adapterItem.iconRes = R.drawable.ic_card_blue_solid
                }
                HistoryItem.HistoryOperationType.CARD_LOAD -> {
                    adapterItem.amountTextColorRes = R.color.green
                    val load = item.walletHistoryRecordCardPayload
                    // The title falls through four sources in turn: the mcc description, the
                    // operation type's description resource, a positive status description
                    // resource, and finally the generic load title.
                    adapterItem.title = load?.mcc?.description ?: if (item.wallettoOperationType?.descriptionRes != null) {
                        SyrotraLite.getString(item.wallettoOperationType!!.descriptionRes)
                    } else if ((item.wallettoOperationStatus?.descriptionRes ?: 0) > 0) {
                        SyrotraLite.getString(item.wallettoOperationStatus?.descriptionRes ?: 0)
                    } else SyrotraLite.getString(R.string.load_card_title)
                    adapterItem.description = CardNumberUtils.hideCardNumber(load?.cardNumber) ?: ""
                    adapterItem.fiatAmount = ""
                    adapterItem.amount = Price(load?.creditAmount?.value, fiatCurrency = load?.creditAmount?.currency).formattedPrice(allowPlus = true)
                    // The operation type supplies the icon when present; a missing type falls back
                    // to the receive icon.
                    adapterItem.iconRes = item.wallettoOperationType?.iconRes ?: R.drawable.ic_history_receive
                }
                HistoryItem.HistoryOperationType.CARD_PURCHASE -> {
                    adapterItem.amountTextColorRes = R.color.black

                    // Purchases put a minus followed by a space before the price, unlike the
                    // branches above.
                    adapterItem.amount = "- ${Price(item.walletHistoryRecordCardPurchase?.amount?.value, fiatCurrency = item.walletHistoryRecordCardPurchase?.amount?.currency).formattedPrice()}"
                    // For these four operation types, the record's own description is the title
                    // and the mcc description the subtitle. Other types use the fallback chain for
                    // the title and the masked card number for the description.
                    when (item.wallettoOperationType) {
                        WallettoHistoryItem.WallettoOperationType.LOAD_CARD,
                        WallettoHistoryItem.WallettoOperationType.PAYMENT_FROM_CARD,
                        WallettoHistoryItem.WallettoOperationType.ATM_WITHDRAWAL,
                        WallettoHistoryItem.WallettoOperationType.AUTHORIZATION -> {
                            adapterItem.title = item.walletHistoryRecordCardPurchase?.description ?: ""
                            adapterItem.description = item.walletHistoryRecordCardPurchase?.mcc?.description ?: ""
                        }
                        else -> {
                            adapterItem.title = item.walletHistoryRecordCardPurchase?.mcc?.description ?: if (item.wallettoOperationType?.descriptionRes != null) {
                                SyrotraLite.getString(item.wallettoOperationType!!.descriptionRes)
                            } else if ((item.wallettoOperationStatus?.descriptionRes ?: 0) > 0) {
                                SyrotraLite.getString(item.wallettoOperationStatus?.descriptionRes ?: 0)
                            } else SyrotraLite.getString(R.string.payment_from_card)
                            // A record without a card number gets an empty description.
                            adapterItem.description = CardNumberUtils.hideCardNumber(item.walletHistoryRecordCardPurchase?.cardNumber) ?: ""
                        }
                    }

                    // The icon comes from the operation type, with the payout icon when the type
                    // is missing.
                    adapterItem.iconRes = item.wallettoOperationType?.iconRes ?: R.drawable.ic_history_payout
                }
                HistoryItem.HistoryOperationType.CARD_CASH_WITHDRAWAL -> {
                    adapterItem.amountTextColorRes = R.color.black

                    val withdrawal = item.walletHistoryRecordCardCashWithdrawal
                    // A cash withdrawal without a card number gets no title.
                    adapterItem.title = CardNumberUtils.hideCardNumber(withdrawal?.cardNumber)
                    adapterItem.description = SyrotraLite.getString(R.string.cash_withdrawal_from_card)
                    adapterItem.amount = "- ${Price(item.walletHistoryRecordCardCashWithdrawal?.amount?.value, item.walletHistoryRecordCardCashWithdrawal?.amount?.currency).formattedPrice()}"

                    adapterItem.iconRes = R.drawable.ic_card_blue_solid
                }
                HistoryItem.HistoryOperationType.MONTHLY_LOYALTY_REWARD -> {
                    adapterItem.amountTextColorRes = R.color.green
                    // The title is fixed to the full name of CRPT rather than read from the
                    // record.
                    adapterItem.title = CryptoCurrencyType.CRPT.fullName
                    adapterItem.description = SyrotraLite.appContext.getString(R.string.monthly_loyalty_reward)
                    adapterItem.amount = "+ ${Price(item.walletHistoryRecordMonthlyLoyaltyReward?.debitAmount?.value, item.walletHistoryRecordMonthlyLoyaltyReward?.debitAmount?.currency).formattedPrice()}"
                    adapterItem.iconRes = R.drawable.ic_history_monthly_loyalty_reward
                }
                HistoryItem.HistoryOperationType.REFERRAL_EVENT -> {
                    adapterItem.amountTextColorRes = R.color.green
                    // A fixed title string, with the localized referral bonus text as description.
                    adapterItem.title = "Syrotra"
                    adapterItem.description = SyrotraLite.appContext.getString(R.string.referral_bonus)
                    adapterItem.amount = "+ ${Price(item.walletHistoryRecordReferralEvent?.amount?.value, item.walletHistoryRecordReferralEvent?.amount?.currency).formattedPrice()}"
                    adapterItem.iconRes = R.drawable.ic_history_referral_bonus
                }
                HistoryItem.HistoryOperationType.SUBSCRIPTION_PAYMENT -> {
                    val subscriptionPayment = item.walletHistoryRecordSubscriptionPayment

                    adapterItem.title = SyrotraLite.getString(R.string.predictions)
                    adapterItem.amountTextColorRes = R.color.black
                    // DAILY selects the daily text; any other period, including null, selects the
                    // monthly one.
                    adapterItem.description = SyrotraLite.getString(
                        if (subscriptionPayment?.period == SubscriptionPeriod.DAILY) R.string.predictions_unlock_subscription_daily else R.string.predictions_unlock_subscription_monthly,
                    )
                    // Subscription and deposit rows fill fiatAmount as a second, fiat figure next
                    // to the main amount.
                    adapterItem.fiatAmount = Price(subscriptionPayment?.fiatAmount?.value, subscriptionPayment?.fiatAmount?.currency).formattedPrice()
                    adapterItem.amount = "- ${Price(subscriptionPayment?.amount?.value, subscriptionPayment?.amount?.currency).formattedPrice()}"
                    adapterItem.iconRes = R.drawable.ic_transaction_prediction
                }
                HistoryItem.HistoryOperationType.DEPOSIT_LOCKIN -> {
                    val depositLockin = item.walletHistoryRecordDepositLockin
                    adapterItem.title = SyrotraLite.getString(R.string.new_deposit_savings_accounts)
                    adapterItem.amountTextColorRes = R.color.black
                    // When the record has no currency, the default crypto currency names the
                    // deposit.
                    adapterItem.description = FormattedString.deposit_transactions_lock_in(depositLockin?.currency ?: CryptoCurrencyType.defaultCurrency)
                    adapterItem.fiatAmount =
                        Price(depositLockin?.fiatCurrencyAmount, depositLockin?.fiatCurrency).formattedPrice()
                    adapterItem.amount =
                        "- ${Price(depositLockin?.currencyAmount, depositLockin?.currency).formattedPrice()}"
                    adapterItem.iconRes = R.drawable.ic_transaction_savings_account_lock
                }
                HistoryItem.HistoryOperationType.DEPOSIT_INTEREST -> {
                    val depositInterest = item.walletHistoryRecordDepositInterest
                    // A record without noticeable profit is the deposit unlock, otherwise it is an interest payout
                    val isUnlock = (depositInterest?.totalProfit ?: BigDecimal.ZERO) < 0.000000001.toBigDecimal()
                    // Worked threshold: a null totalProfit counts as 0, which is below
                    // 0.000000001, so the row reads as an unlock, while a profit of 0.5 makes it
                    // an interest row. Both cases share title, colour and icon.
                    adapterItem.title = SyrotraLite.getString(R.string.new_deposit_savings_accounts)
                    adapterItem.amountTextColorRes = R.color.green
                    adapterItem.description =
                        if (isUnlock) FormattedString.deposit_transactions_unlock(depositInterest?.currency ?: CryptoCurrencyType.defaultCurrency) else FormattedString.interest(depositInterest?.currency ?: CryptoCurrencyType.defaultCurrency)
                    adapterItem.fiatAmount =
                        Price(depositInterest?.fiatCurrencyAmount, depositInterest?.fiatCurrency).formattedPrice()
                    adapterItem.amount =
                        "+ ${Price(depositInterest?.currencyAmount, depositInterest?.currency).formattedPrice()}"
                    adapterItem.iconRes = R.drawable.ic_transaction_savings_account_unlock
                }
            }
            // Every row built here is clickable, whatever its type; header rows are left as
            // created.
            adapterItem.isClickable = true
            list.add(adapterItem)
        }

        // Saved once after the loop, so all dates marked during this page are written together.
        // apply on the editor updates the in-memory preferences at once and writes to disk in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(SyrotraLite.appContext)
            .edit()
            .putString(SHARED_PREF_TOP_UP_IDS, storedIds.joinToString(","))
            .apply()

        // Rows go after the existing ones. If the view model has no transactions list, nothing is
        // appended, although the offset has already advanced.
        viewModel?.transactions?.addAll(list)
    }

    /**
     * Returns whole days from the first date's midnight to the second date. The first argument is
     * modified, set to its own midnight. The difference in milliseconds is divided by 8.64E7 (one
     * 24-hour day) and rounded, so a 23- or 25-hour day across a clock change still counts as one.
     * A null argument counts as 0 ms, and a date after the second gives 0 or a negative value.
     */
    private fun daysBetween(calendarPaidDate: Calendar?, calendarNowDate: Calendar?): Int {
        calendarPaidDate?.set(Calendar.HOUR_OF_DAY, 0)
        calendarPaidDate?.set(Calendar.MINUTE, 0)
        calendarPaidDate?.set(Calendar.SECOND, 0)
        calendarPaidDate?.set(Calendar.MILLISECOND, 0)
        return (((calendarNowDate?.timeInMillis ?: 0L) - (calendarPaidDate?.timeInMillis ?: 0L)) / 8.64E7).roundToInt()
    }
}
