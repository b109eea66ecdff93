package com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.identity.data.KokardKic0Repository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

/**
 * The identity step of ordering the card. Only built by its factory so far.
 */
class KokardIdentityInteractor(private val kycKic0Repository: KokardKic0Repository) : CommonInteractor()
