package com.syrotra.litesdk.screens.payin.confirmation.domain

import com.syrotra.litesdk.screens.common.data.repo.PayInRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

/**
 * Confirms a top up by card. Only built by its factory so far.
 */
class PayinConfirmationInteractor(private val repository: PayInRepository) : CommonInteractor()
