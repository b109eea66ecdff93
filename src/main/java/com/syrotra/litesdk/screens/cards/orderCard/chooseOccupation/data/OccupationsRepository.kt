package com.syrotra.litesdk.screens.cards.orderCard.chooseOccupation.data

/**
 * The occupations offered when ordering the card, for the screen of type T. Only built for
 * OccupationsInteractor's factory so far.
 */
class OccupationsRepository<T>
