/*
 * An empty class used as the type argument of OccupationsRepository in OccupationsInteractor.
 */
package com.syrotra.litesdk.screens.cards.orderCard.identity.presentation

class OrderCardIdentityViewModel
