/*
 * Adds nothing to CommonPresenter; it only binds the success screen to a plain ICommonView.
 */
package com.syrotra.litesdk.screens.auth.signUpSuccess.presentation

import com.syrotra.litesdk.screens.common.domain.dto.ICommonView
import com.syrotra.litesdk.screens.common.presentation.presentors.CommonPresenter

class SignUpSuccessPresenter : CommonPresenter<ICommonView>()
