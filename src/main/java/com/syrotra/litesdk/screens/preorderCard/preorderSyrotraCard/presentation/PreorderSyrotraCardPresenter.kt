/*
 * Keeps a card preorder interactor and a ProfileInteractor from its constructor; it extends no
 * presenter base and declares no methods.
 */
package com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.presentation

import com.syrotra.litesdk.screens.common.domain.interactors.ProfileInteractor
import com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.domain.interactors.PreorderSyrotraCardInteractor

class PreorderSyrotraCardPresenter(
    private val preorderCardInteractor: PreorderSyrotraCardInteractor,
    private val profileInteractor: ProfileInteractor,
)
