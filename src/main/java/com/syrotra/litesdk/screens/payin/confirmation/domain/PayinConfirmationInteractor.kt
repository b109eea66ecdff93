/*
 * Holds a PayInRepository under CommonInteractor and declares no methods of its own.
 */
package com.syrotra.litesdk.screens.payin.confirmation.domain

import com.syrotra.litesdk.screens.common.data.repo.PayInRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class PayinConfirmationInteractor(private val repository: PayInRepository) : CommonInteractor()
