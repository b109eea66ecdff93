package com.syrotra.litesdk.screens.history.common.domain.dto

/**
 * The date header before the records of one day; only its title is shown.
 */
class HistoryDateAdapterItem : HistoryAdapterItem()
