package com.syrotra.litesdk.screens.photo.presentation

/**
 * The help shown before taking a photo. Only built by its factory so far.
 */
class PhotoHelpPresenter
