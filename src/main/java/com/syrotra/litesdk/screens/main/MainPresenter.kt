/*
 * Declares MainPresenter with no constructor parameters and no members.
 */
package com.syrotra.litesdk.screens.main

class MainPresenter
