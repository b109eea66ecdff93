/*
 * Base for bottom sheets. A subclass names its layout, fills it in setup (which runs once the view
 * exists) and hands over its view model with bindViewModel, which starts observing the model's
 * common view state. Errors show as long toasts, and going back moves up the navigation graph or
 * dismisses the sheet.
 */
package com.syrotra.litesdk.screens.common.presentation.bottomSheetDialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syrotra.litesdk.screens.common.domain.dto.ICommonView
import com.syrotra.litesdk.screens.common.presentation.fragments.observeCommonState
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

/**
 * A bottom sheet driven by a view model; a full-screen sheet opens expanded.
 */
abstract class CommonBottomSheetVMDialog<VM : CommonViewModel<*>> : BottomSheetDialogFragment(), ICommonView {

    /**
     * Set by bindViewModel; reading it before that throws.
     */
    lateinit var viewModel: VM

    open var isFullScreen: Boolean = false

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun setup()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a full-screen sheet is forced open; otherwise the sheet's behavior keeps its
        // default state.
        if (isFullScreen) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        setup()
    }

    fun bindViewModel(viewModel: VM) {
        this.viewModel = viewModel
        observeCommonState(this, viewModel.viewState)
    }

    override fun showError(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun navigateBack() {
        // navigateUp returns false when there is no destination to go up to; the sheet then
        // dismisses itself, without failing if its state is already saved.
        if (!findNavController().navigateUp()) dismissAllowingStateLoss()
    }
}
