/*
 * Navigates from the fragment it was built with, through that fragment's NavController, to a
 * destination id with optional arguments.
 */
package com.syrotra.litesdk.screens.common.presentation.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class NavigationManager(private val fragment: Fragment) {
    fun navigateTo(destinationId: Int, args: Bundle? = null) {
        fragment.findNavController().navigate(destinationId, args)
    }
}
