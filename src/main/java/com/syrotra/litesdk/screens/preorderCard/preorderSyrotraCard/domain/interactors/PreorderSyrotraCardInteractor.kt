/*
 * A CommonInteractor subclass holding a PreorderSyrotraCardRepository; it declares no methods of
 * its own.
 */
package com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.domain.interactors

import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor
import com.syrotra.litesdk.screens.preorderCard.preorderSyrotraCard.data.PreorderSyrotraCardRepository

class PreorderSyrotraCardInteractor(private val repository: PreorderSyrotraCardRepository) : CommonInteractor()
