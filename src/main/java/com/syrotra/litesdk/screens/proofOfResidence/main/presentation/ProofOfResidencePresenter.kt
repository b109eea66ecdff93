/*
 * Keeps a ProfileInteractor and a CountryInteractor from its constructor; it declares no methods.
 */
package com.syrotra.litesdk.screens.proofOfResidence.main.presentation

import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.proofOfResidence.main.domain.interactor.CountryInteractor

class ProofOfResidencePresenter(
    private val profileInteractor: ProfileInteractor,
    private val countryInteractor: CountryInteractor,
)
