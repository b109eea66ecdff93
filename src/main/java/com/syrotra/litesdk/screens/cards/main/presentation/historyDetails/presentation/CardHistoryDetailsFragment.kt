/*
 * A full-screen bottom sheet that shows one card transaction. The History comes from the
 * constructor or, failing that, from the ARG_TRANSACTION argument, and is passed to the view
 * model's setup. Setup fills the view state. The detailsItems observer then copies the header
 * fields from that state into the views and pushes the list into the adapter. The observer and the
 * recycler are wired up before setup runs.
 */
package com.syrotra.litesdk.screens.cards.main.presentation.historyDetails.presentation

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.hide
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.domain.utils.observe
import com.syrotra.litesdk.screens.common.presentation.bottomSheetDialogs.CommonBottomSheetVMDialog
import com.syrotra.litesdk.screens.history.historyDetails.presentation.detailsAdapter.HistoryDetailsAdapter

/**
 * The system recreates fragments through the no-arg constructor, which leaves historyItem null.
 * The ARG_TRANSACTION argument covers that case.
 */
class CardHistoryDetailsFragment(val historyItem: History? = null) :
    CommonBottomSheetVMDialog<CardHistoryDetailsViewModel>() {

    companion object {
        const val ARG_TRANSACTION = "ARG_TRANSACTION"
    }

    override fun getLayoutRes(): Int = R.layout.fragment_card_history_details
    private val cardhistoryDetailsViewModel by viewModels<CardHistoryDetailsViewModel>()

    private var detailsAdapter: HistoryDetailsAdapter = HistoryDetailsAdapter()

    override var isFullScreen: Boolean = true

    override fun setup() {
        bindViewModel(cardhistoryDetailsViewModel)

        val viewState = cardhistoryDetailsViewModel.viewState
        // Header fields are read from viewState only when detailsItems emits. They are not
        // observed on their own, so they must be set before the list is posted.
        observe(viewState.detailsItems) { list ->
            requireView().findViewById<TextView>(R.id.tvDate).text = viewState.formattedCurrentDate
            requireView().findViewById<ImageView>(R.id.ivIcon).setImageResource(viewState.iconRes)
            requireView().findViewById<TextView>(R.id.tvCategoryDescription).text = viewState.categoryDescription
            requireView().findViewById<TextView>(R.id.tvCategory).text = viewState.category
            requireView().findViewById<TextView>(R.id.tvStatus).text = viewState.status
            // A null or empty crypto amount hides its view. Any other value is shown as text.
            if (viewState.formattedCryptoAmount.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvCryptoAmount).hide()
            } else {
                requireView().findViewById<TextView>(R.id.tvCryptoAmount).text =
                    viewState.formattedCryptoAmount
            }
            // Both colors are optional. A null leaves the color from the layout in place.
            viewState.statusTextColor?.let {
                requireView().findViewById<TextView>(R.id.tvStatus).setTextColor(it)
            }
            viewState.statusBackgroundColor?.let {
                requireView().findViewById<TextView>(R.id.tvStatus).background.setTint(it)
            }
            detailsAdapter.update(list)
        }

        // dismissAllowingStateLoss avoids the IllegalStateException a normal dismiss throws after
        // the host has saved its state.
        requireView().findViewById<ImageView>(R.id.ivClose).setOnSingleClickListener {
            dismissAllowingStateLoss()
        }

        val detailsRecycler = requireView().findViewById<RecyclerView>(R.id.rvDetails)
        detailsRecycler.setHasFixedSize(true)
        detailsRecycler.layoutManager = LinearLayoutManager(detailsRecycler.context)
        detailsRecycler.adapter = detailsAdapter
        // The constructor value wins over the argument. The safe cast turns a missing argument or
        // one of the wrong type into null, and that null is passed on to setup.
        cardhistoryDetailsViewModel.setup(historyItem ?: arguments?.getSerializable(ARG_TRANSACTION) as? History)
    }

}
