package com.syrotra.litesdk.screens.payin.totalFee.presentatin

/**
 * The total fee of a top up by card. Only built by its factory so far.
 */
class TotalFeePresenter
