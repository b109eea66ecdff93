/*
 * A CommonInteractor over WallettoPaymentRepository with no methods; the create and confirm offer
 * interactors take the same repository type.
 */
package com.syrotra.litesdk.screens.cards.orderCard.payment.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.WallettoPaymentRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class CardPaymentOfferInteractor(private val repository: WallettoPaymentRepository) : CommonInteractor()
