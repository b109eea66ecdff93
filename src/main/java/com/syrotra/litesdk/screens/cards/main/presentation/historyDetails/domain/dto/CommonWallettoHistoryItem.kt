/*
 * A mutable, Serializable holder for one card history entry: display strings plus a merchant
 * category. Every field starts null, and the class is open so it can be extended.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.domain.dto

import com.syrotra.litesdk.screens.common.domain.dto.WallettoHistoryItem
import java.io.Serializable

open class CommonWallettoHistoryItem : Serializable {
    var description: String? = null
    var detailsDescription: String? = null
    var finalTransactionAmount: String? = null

    var mcc: WallettoHistoryItem.WallettoItemCategory? = null

    var authorizationCreated: String? = null
    var formattedOriginalAmount: String? = null
    var formattedAuthorizationAmount: String? = null
    var authorizationApproved: String? = null
}
