package com.syrotra.litesdk.screens.common.data.repo

/**
 * The countries a user can choose. Only built for the country interactors' factories so far.
 */
class CountryRepository
