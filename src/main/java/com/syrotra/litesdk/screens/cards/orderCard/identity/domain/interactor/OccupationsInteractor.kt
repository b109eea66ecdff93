/*
 * A CommonInteractor holding an OccupationsRepository typed with OrderCardIdentityViewModel; it
 * declares no methods and is one of OrderCardIdentityPresenter's four constructor arguments.
 */
package com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor

import com.syrotra.litesdk.screens.cards.orderCard.chooseOccupation.data.OccupationsRepository
import com.syrotra.litesdk.screens.cards.orderCard.identity.presentation.OrderCardIdentityViewModel
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class OccupationsInteractor(
    private val repository: OccupationsRepository<OrderCardIdentityViewModel>,
) : CommonInteractor()
