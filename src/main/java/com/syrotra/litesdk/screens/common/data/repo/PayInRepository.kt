package com.syrotra.litesdk.screens.common.data.repo

/**
 * Top ups by card. Only built for the pay-in interactors' factories so far.
 */
class PayInRepository
