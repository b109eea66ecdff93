/*
 * Shows one history record taken from the arguments. It builds the record's list row through
 * HistoryDetailsEntity and fills the header, status, from/to block and a short list of amount and
 * id entries. The share button sends these entries as plain text. The analytics presenter is
 * injected in onAttach, before the view is built.
 */
package com.syrotra.litesdk.screens.history.historyDetails.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.databinding.FragmentHistoryDetailsBinding
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.presentation.analytics.AnalyticsPresenter
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonFragment
import com.syrotra.litesdk.screens.history.historyDetails.domain.entity.HistoryDetailsEntity
import com.syrotra.litesdk.screens.history.historyDetails.presentation.detailsAdapter.HistoryDetailsAdapter
import com.syrotra.litesdk.screens.history.historyDetails.presentation.detailsAdapter.HistoryDetailsViewHolderItem

class HistoryDetailsFragment : CommonFragment() {

    companion object {
        const val ARG_HISTORY = "ARG_HISTORY"
    }

    /**
     * Set by the injection in onAttach; it is read only after the view exists.
     */
    lateinit var analyticsPresenter: AnalyticsPresenter

    /**
     * Created with the fragment, so it is kept across view recreation.
     */
    private val detailsAdapter = HistoryDetailsAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHistoryDetailsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentHistoryDetailsBinding.bind(view)
        binding.close.setOnSingleClickListener { navigateBack() }
        binding.rvDetails.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDetails.adapter = detailsAdapter
        // Without a History argument the screen stays empty, but close still works.
        val history = arguments?.getSerializable(ARG_HISTORY) as? History ?: return

        val row = HistoryDetailsEntity.row(history, analyticsPresenter)
        binding.image.setImageResource(row.iconRes)
        binding.type.text = row.description
        binding.date.text = HistoryDetailsEntity.formattedDate(history)
        binding.status.setText(HistoryDetailsEntity.statusRes(history))
        binding.status.setTextColor(ContextCompat.getColor(requireContext(), HistoryDetailsEntity.statusColorRes(history)))
        // A debit (shown in black) goes from the wallet to the row's title; a credit comes into it.
        val wallet = getString(R.string.history_details_your_wallet)
        // Any amount colour other than black puts the title as the sender.
        if (row.amountTextColorRes == R.color.black) {
            binding.fromToBlockView.setFromTo(wallet, row.title)
        } else {
            binding.fromToBlockView.setFromTo(row.title, wallet)
        }

        // listOfNotNull drops the fiat entry when there is no fiat text; a missing amount or id
        // shows as empty.
        val items = listOfNotNull(
            HistoryDetailsViewHolderItem(getString(R.string.history_details_amount), row.amount ?: ""),
            row.fiatAmount?.takeIf { it.isNotEmpty() }?.let { HistoryDetailsViewHolderItem(getString(R.string.history_details_fiat_amount), it) },
            HistoryDetailsViewHolderItem(getString(R.string.history_details_id), history.id ?: ""),
        )
        detailsAdapter.update(items)

        binding.share.setOnSingleClickListener {
            // The description comes first on its own line, then one "title: subtitle" line per
            // entry, so two entries give three lines.
            val text = items.joinToString("\n", "${row.description}\n") { "${it.title}: ${it.subtitle}" }
            // A chooser with no title lets the user pick the app to send the text with.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
        }
    }
}
