package com.syrotra.litesdk.screens.common.domain.dto

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syrotra.litesdk.R
import java.io.Serializable

/**
 * The card (Walletto) side of a history record: what kind of card operation it was, its status
 * and its merchant category. Gson reads the enums by their names.
 */
class WallettoHistoryItem {

    enum class WallettoOperationType(@StringRes val descriptionRes: Int, @DrawableRes val iconRes: Int) {
        LOAD_CARD(R.string.walletto_operation_load_card, R.drawable.ic_history_receive),
        PAYMENT_FROM_CARD(R.string.walletto_operation_payment_from_card, R.drawable.ic_history_payout),
        ATM_WITHDRAWAL(R.string.walletto_operation_atm_withdrawal, R.drawable.ic_card_blue_solid),
        AUTHORIZATION(R.string.walletto_operation_authorization, R.drawable.ic_history_payout),
    }

    enum class WallettoOperationStatus(@StringRes val descriptionRes: Int) {
        PENDING(R.string.walletto_status_pending),
        APPROVED(R.string.walletto_status_approved),
        DECLINED(R.string.walletto_status_declined),
    }

    class WallettoItemCategory : Serializable {
        var description: String? = null
    }
}
