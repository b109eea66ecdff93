/*
 * A CommonInteractor over an AuthRepository, such as one made by SdkComponent.authRepository(),
 * with no members of its own.
 */
package com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor

import com.syrotra.litesdk.screens.common.data.repo.AuthRepository
import com.syrotra.litesdk.screens.common.domain.interactors.CommonInteractor

class SignIn2faConfirmInteractor(private val repository: AuthRepository) : CommonInteractor()
