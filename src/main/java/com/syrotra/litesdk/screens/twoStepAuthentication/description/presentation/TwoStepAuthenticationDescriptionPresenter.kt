package com.syrotra.litesdk.screens.twoStepAuthentication.description.presentation

/**
 * What two-step authentication is. Only built by its factory so far.
 */
class TwoStepAuthenticationDescriptionPresenter
