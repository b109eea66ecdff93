package com.syrotra.litesdk.screens.cards.orderCard.identity.presentation

/**
 * What the identity step of ordering the card shows; so far only the type its occupations are
 * kept for.
 */
class OrderCardIdentityViewModel
