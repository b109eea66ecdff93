/*
 * Declares PhotoHelpPresenter with no constructor parameters and no members.
 */
package com.syrotra.litesdk.screens.photo.presentation

class PhotoHelpPresenter
