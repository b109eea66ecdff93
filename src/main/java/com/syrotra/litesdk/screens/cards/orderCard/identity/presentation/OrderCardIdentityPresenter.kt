/*
 * Keeps four interactors from its constructor: the identity, country and occupations interactors
 * from this flow, plus the KokardInteractor type that ChangeCardPinPresenter also takes. It has no
 * body and, unlike ChangeCardPinPresenter, extends no CommonPresenter.
 */
package com.syrotra.litesdk.screens.cards.orderCard.identity.presentation

import com.syrotra.litesdk.screens.cards.main.domain.interactors.KokardInteractor
import com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.KokardCountryInteractor
import com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.KokardIdentityInteractor
import com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor.OccupationsInteractor

class OrderCardIdentityPresenter(
    private val kokardIdentityInteractor: KokardIdentityInteractor,
    private val kokardCountryInteractor: KokardCountryInteractor,
    private val occupationsInteractor: OccupationsInteractor,
    private val kokardInteractor: KokardInteractor,
)
