package com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor

import com.syrotra.litesdk.screens.common.data.repo.CountryRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

/**
 * The countries offered in the identity step of ordering the card. Only built by its factory so far.
 */
class KokardCountryInteractor(private val repository: CountryRepository) : CommonInteractor()
