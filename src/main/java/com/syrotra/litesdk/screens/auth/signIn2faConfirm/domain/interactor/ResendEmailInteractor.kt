/*
 * A CommonInteractor built on a SignInRepository that adds no members; like any CommonInteractor,
 * it can pass through SdkComponent.withSession.
 */
package com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor

import com.syrotra.litesdk.screens.auth.signIn.data.SignInRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class ResendEmailInteractor(private val repository: SignInRepository) : CommonInteractor()
