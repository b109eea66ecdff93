/*
 * Holds the first PIN entry between the two steps; it is null until entered.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.changePin

class ChangeCardPinViewModel(var pinCode: String? = null)
