/*
 * A CommonInteractor subclass holding a CountryRepository; it declares no methods of its own.
 */
package com.syrotra.litesdk.screens.proofOfResidence.main.domain.interactor

import com.syrotra.litesdk.screens.common.data.repo.CountryRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class CountryInteractor(private val repository: CountryRepository) : CommonInteractor()
