package com.syrotra.litesdk.screens.twoStepAuthentication.transactionConfirmEmailSent.presentation

/**
 * The e-mail that confirms a transaction is sent. Only built by its factory so far.
 */
class TransactionConfirmEmailSentPresenter
