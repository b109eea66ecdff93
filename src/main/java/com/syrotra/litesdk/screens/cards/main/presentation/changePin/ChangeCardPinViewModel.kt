package com.syrotra.litesdk.screens.cards.main.presentation.changePin

/**
 * The new PIN while it waits for its repeat.
 */
class ChangeCardPinViewModel(var pinCode: String? = null)
