/*
 * A CommonInteractor subclass holding a PayInRepository; it declares no methods of its own.
 */
package com.syrotra.litesdk.screens.payin.byCard.domain.interactors

import com.syrotra.litesdk.screens.common.data.repo.PayInRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class PayinByCardInteractor(private val payInRepository: PayInRepository) : CommonInteractor()
