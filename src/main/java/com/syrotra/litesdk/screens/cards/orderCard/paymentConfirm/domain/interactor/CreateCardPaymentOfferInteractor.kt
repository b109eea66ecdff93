/*
 * Also in paymentConfirm, it takes the payment package's WallettoPaymentRepository and adds no
 * methods to CommonInteractor.
 */
package com.syrotra.litesdk.screens.cards.orderCard.paymentConfirm.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.payment.data.WallettoPaymentRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class CreateCardPaymentOfferInteractor(private val repository: WallettoPaymentRepository) : CommonInteractor()
