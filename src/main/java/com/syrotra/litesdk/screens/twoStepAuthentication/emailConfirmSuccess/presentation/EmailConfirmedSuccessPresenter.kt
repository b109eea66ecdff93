package com.syrotra.litesdk.screens.twoStepAuthentication.emailConfirmSuccess.presentation

/**
 * The e-mail of two-step authentication is confirmed. Only built by its factory so far.
 */
class EmailConfirmedSuccessPresenter
