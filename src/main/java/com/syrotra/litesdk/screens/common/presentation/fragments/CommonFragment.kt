/*
 * Base fragment for SDK screens. On each resume it colors the status bar from kindOfStatusBar and
 * then calls checkPinEnter, in that order. Back goes first to isBackPressedIntercept and only
 * otherwise up the navigation graph. Dependencies come from the SyrotraLite instance of the
 * current context.
 */
package com.syrotra.litesdk.screens.common.presentation.fragments

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.syrotra.litesdk.SyrotraLite
import com.syrotra.litesdk.di.FragmentComponent
import com.syrotra.litesdk.screens.common.data.api.dto.WalletResponse
import com.syrotra.litesdk.screens.common.domain.dto.Price
import com.syrotra.litesdk.screens.common.domain.dto.ICommonView
import com.syrotra.litesdk.screens.common.domain.dto.StatusBarKind
import com.syrotra.litesdk.screens.common.presentation.navigation.NavigationManager

/**
 * What every SDK screen shares: back handling, the keyboard, messages, the wallet chooser and navigation.
 */
abstract class CommonFragment : Fragment(), ICommonView {

    val navigationManager by lazy { NavigationManager(this) }

    /**
     * Looks up the SDK's component on each call; requireContext throws when the fragment is
     * detached.
     */
    fun fragmentComponent(): FragmentComponent = SyrotraLite.getInstance(requireContext()).component.fragmentComponent()

    open fun kindOfStatusBar() = StatusBarKind.Light

    /**
     * True when the screen has handled Back itself.
     */
    open fun isBackPressedIntercept(): Boolean = false

    fun onBackPressed() {
        if (!isBackPressedIntercept()) navigateBack()
    }

    override fun navigateBack() {
        // When navigateUp finds nothing above the current destination, the whole activity finishes
        // instead.
        if (!findNavController().navigateUp()) activity?.finish()
    }

    /**
     * Called on every resume; screens that ask for the PIN again override it.
     */
    open fun checkPinEnter() {}

    override fun onResume() {
        super.onResume()
        // Repainted on each resume, so returning to a screen restores its color after another
        // screen changed it.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), kindOfStatusBar().colorRes)
        checkPinEnter()
    }

    override fun showError(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    fun showErrorGreen(@StringRes messageRes: Int) {
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }

    fun showKeyboard(view: View?) {
        // The view takes focus first, because showSoftInput acts on the view that has input focus.
        view?.requestFocus()
        inputMethodManager()?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard() {
        // Does nothing when the fragment has no view, either not yet or no longer.
        view?.let { inputMethodManager()?.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /**
     * Lists the wallets by balance; the one tapped goes to onChosen. A null title shows none.
     */
    protected fun chooseWallet(wallets: List<WalletResponse>, @StringRes titleRes: Int?, onChosen: (WalletResponse) -> Unit) {
        // Row indexes map straight back to the list, so the labels keep the list's order; for
        // example, tapping the second row passes wallets[1].
        AlertDialog.Builder(requireContext())
            .setTitle(titleRes?.let { getString(it) })
            .setItems(wallets.map { Price(it.balance, it.currency).formattedPrice() }.toTypedArray()) { _, which ->
                onChosen(wallets[which])
            }
            .show()
    }

    /**
     * Null when the fragment is detached, which turns the keyboard calls into no-ops.
     */
    private fun inputMethodManager() =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
