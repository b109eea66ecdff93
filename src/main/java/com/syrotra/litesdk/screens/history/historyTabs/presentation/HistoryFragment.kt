/*
 * Shows the transaction history list with pull-to-refresh, loading more at the bottom, an empty
 * state, today's date and a top-up button. The fragment builds its views and listeners and
 * forwards user actions to the injected HistoryPresenter. The presenter calls back through
 * startLoading, stopLoading, showHistory and showHistoryItem. Row clicks and showHistoryItem both
 * open a detail screen through HistoryNavigationEntity.
 */
package com.syrotra.litesdk.screens.history.historyTabs.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syrotra.litesdk.R
import com.syrotra.litesdk.common.utils.setOnSingleClickListener
import com.syrotra.litesdk.common.utils.show
import com.syrotra.litesdk.screens.common.data.api.history.History
import com.syrotra.litesdk.screens.common.domain.dto.ICommonPresenter
import com.syrotra.litesdk.screens.common.presentation.fragments.CommonTabFragment
import com.syrotra.litesdk.screens.common.presentation.presentors.ContactsPresenter
import com.syrotra.litesdk.screens.history.common.presentation.HistoryListAdapter
import com.syrotra.litesdk.screens.history.historyDetails.domain.entity.HistoryNavigationEntity
import com.syrotra.litesdk.screens.launchActivity.presentation.LiteSDKActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

open class HistoryFragment : CommonTabFragment(), HistoryContract.View {

    @Inject
    lateinit var contactsPresenter: ContactsPresenter

    @Inject
    lateinit var presenter: HistoryPresenter

    override fun getCommonPresenter(): ICommonPresenter<*> = presenter

    /**
     * The adapter is created in setupView, so a showHistory call before that would skip the update
     * through the safe call.
     */
    private var adapter: HistoryListAdapter? = null

    override fun attachViewToPresenter() {
        presenter.attachView(this)
    }

    override fun doInject() {
        fragmentComponent().inject(this)
    }

    companion object {
        private const val ARG_TAB = "tab"
        private const val ARG_LINK_ID = "link_id"

        const val ARG_HISTORY_ITEM_ID = "ARG_HISTORY_ITEM_ID"
    }

    /**
     * The hosting activity is finished only when it is a LiteSDKActivity, but true is returned in
     * every case.
     */
    override fun isBackPressedIntercept(): Boolean {
        (activity as? LiteSDKActivity)?.finish()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    /**
     * setupView runs before presenter.onViewCreated, so the adapter and listeners exist before the
     * presenter pushes data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupView()

        presenter.onViewCreated()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SimpleDateFormat uses the default locale for the full month name. The date is written
        // once, when the view is created, and is not updated afterwards.
        view.findViewById<TextView>(R.id.tvDate)?.apply {
            val dateFormat = SimpleDateFormat("dd MMMM, yyyy")
            text = dateFormat.format(Calendar.getInstance().time)
        }
    }

    override fun currentTabChanged(tab: Int) {
        // If getICurrentTab returns null, the tab change is dropped.
        getICurrentTab()?.changeCurrentTab(tab)
    }

    override fun setupView() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.historySwipe).setOnRefreshListener {
            presenter.onRefresh()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.historySwipe).setColorSchemeResources(R.color.pqrlib_blue)

        adapter = HistoryListAdapter(
            contactsPresenter,
            object : HistoryListAdapter.OnItemClickListener {
                override fun onItemClick(historyItem: History) {
                    HistoryNavigationEntity.navigate(findNavController(), historyItem)
                }
            }
        )

        requireView().findViewById<RecyclerView>(R.id.historyList)?.adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.historyList)?.show()
        // A false result from canScrollVertically(1) means the list is at its bottom. Every scroll
        // state change while it is there calls onLoadMore, so a single drag can trigger it more
        // than once. A list shorter than the screen triggers it on any scroll, so the presenter
        // must tolerate repeated calls.
        requireView().findViewById<RecyclerView>(R.id.historyList)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(1)) {
                    presenter.onLoadMore()
                }
            }
        })

        // Starts the first load as soon as the listeners are in place.
        presenter.onRefresh()

        requireView().findViewById<TextView>(R.id.btnGoToTopup).apply {
            setOnSingleClickListener {
                presenter.navigateToTopUp()
            }
        }
    }

    override fun startLoading() {
        // requireView throws if the fragment has no view; the safe call covers only a missing id.
        requireView().findViewById<SwipeRefreshLayout>(R.id.historySwipe)?.isRefreshing = true
    }

    override fun stopLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.historySwipe)?.isRefreshing = false
    }

    override fun showHistoryItem(historyItem: History) {
        HistoryNavigationEntity.navigate(findNavController(), historyItem)
    }

    override fun showHistory(vm: HistoryViewModel) {
        // Null or empty transactions show the empty state. The adapter is not updated in that case
        // and keeps its previous rows while hidden.
        if (vm.transactions.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.historyList)?.visibility = View.GONE
            requireView().findViewById<NestedScrollView>(R.id.empty)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.historyList)?.visibility = View.VISIBLE
            requireView().findViewById<NestedScrollView>(R.id.empty)?.visibility = View.GONE

            adapter?.updateHistory(vm.transactions)
        }
    }
}
