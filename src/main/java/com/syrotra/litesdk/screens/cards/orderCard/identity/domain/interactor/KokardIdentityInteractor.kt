package com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.identity.data.KokardKic0Repository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class KokardIdentityInteractor(private val kycKic0Repository: KokardKic0Repository) : CommonInteractor()
