/*
 * Declares TotalFeePresenter with no constructor parameters and no members.
 */
package com.syrotra.litesdk.screens.payin.totalFee.presentatin

class TotalFeePresenter
