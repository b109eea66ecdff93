/*
 * A CommonInteractor holding a KokardKycRepository; it declares no methods and is passed to
 * OrderCardIdentityPresenter.
 */
package com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.identity.data.KokardKycRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class KokardIdentityInteractor(private val kokardKycRepository: KokardKycRepository) : CommonInteractor()
