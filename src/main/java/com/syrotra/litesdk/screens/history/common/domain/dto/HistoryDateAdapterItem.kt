/*
 * Marks a date header row; HistoryListAdapter shows only its title.
 */
package com.syrotra.litesdk.screens.history.common.domain.dto

class HistoryDateAdapterItem : HistoryAdapterItem()
