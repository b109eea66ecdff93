/*
 * A CommonInteractor holding a CountryRepository; it declares no methods and is passed to
 * OrderCardIdentityPresenter.
 */
package com.syrotra.litesdk.screens.cards.orderCard.identity.domain.interactor

import com.syrotra.litesdk.screens.common.data.repo.CountryRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class KokardCountryInteractor(private val repository: CountryRepository) : CommonInteractor()
