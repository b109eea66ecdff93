/*
 * A generic class with no members; OccupationsInteractor binds T to OrderCardIdentityViewModel.
 */
package com.syrotra.litesdk.screens.cards.orderCard.chooseOccupation.data

class OccupationsRepository<T>
