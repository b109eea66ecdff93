/*
 * Takes two interactors and a SyrotraAuth through its constructor and declares no members of its
 * own. Everything it does comes from CommonPresenter, which is typed here to ICommonView.
 */
package com.syrotra.litesdk.screens.auth.signIn2faConfirm.presentation

import com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor.ResendEmailInteractor
import com.syrotra.litesdk.screens.auth.signIn2faConfirm.domain.interactor.SignIn2faConfirmInteractor
import com.syrotra.litesdk.screens.common.domain.dto.ICommonView
import com.syrotra.litesdk.screens.common.domain.dto.SyrotraAuth
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter

class SignIn2faConfirmPresenter(
    private val signIn2faConfirmInteractor: SignIn2faConfirmInteractor,
    private val auth: SyrotraAuth,
    private val resendEmailInteractor: ResendEmailInteractor,
) : CommonPresenter<ICommonView>()
