/*
 * Shows one mixtape as a grid by chaining toolbar, header, thumbnail, error and footer adapters
 * into one ConcatAdapter on a GridLayoutManager. Each state the activity-scoped MixtapeViewModel
 * emits goes through updateViewState, which either fills the header and thumbnails or swaps the
 * thumbnails for the error row. onCreateView must run before onActivityCreated, which reads the
 * binding to wire the recycler, swipe refresh and paging.
 */
package com.zenbelor.core.mixtapes

import adapters.ErrorAdapter
import adapters.FooterAdapter
import adapters.HeaderAdapter
import adapters.ThumbnailAdapter
import adapters.ToolbarAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.databinding.FragmentMixtapeListBinding
import com.zenbelor.core.dialog.SubscriptionDialogFragment
import com.zenbelor.core.dialog.SubscriptionViewModel
import com.zenbelor.core.extension.addLoadMoreListener
import com.zenbelor.core.extension.observeNotNull
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.Mixtape
import com.zenbelor.model.response.ResponseV5

class ListFragment : SegmentController() {

    private val viewModel: MixtapeViewModel by activityViewModels()
    private var binding by viewLifecycleProperty<FragmentMixtapeListBinding>()

    private val toolbarAdapter: ToolbarAdapter by lazy {
        ToolbarAdapter(
            viewModel::onBackPressed,
            ::onSubscribeToMixtapeClicked
        )
    }

    private val headerAdapter: HeaderAdapter by lazy {
        HeaderAdapter()
    }

    private val thumbnailAdapter: ThumbnailAdapter by lazy {
        ThumbnailAdapter(viewModel::onThumbnailClicked)
    }

    private val footerAdapter: FooterAdapter by lazy {
        FooterAdapter()
    }

    private val errorAdapter: ErrorAdapter by lazy {
        ErrorAdapter()
    }

    /**
     * With view types not isolated, each child adapter's own view type reaches the layout manager
     * unchanged, which the span lookup in setupRecycler compares against LayoutIds.fullSpanItem.
     */
    private val concatConfig =
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()

    /**
     * Argument order is display order, and these are the same lazy instances the show methods
     * toggle, so their visibility changes reach this list.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            concatConfig,
            toolbarAdapter,
            headerAdapter,
            thumbnailAdapter,
            errorAdapter,
            footerAdapter
        )
    }

    /**
     * Phones get 2 columns, while tablets get 5 if also flagged large and 3 otherwise. isTablet is
     * checked first, so the large flag on a non-tablet is ignored.
     */
    private fun columnCount(): Int {
        return when {
            !resources.getBoolean(AppBooleans.isTablet) -> 2
            resources.getBoolean(AppBooleans.isLargeTablet) -> 5
            else -> 3
        }
    }

    /**
     * Does nothing until the view model has published a state, since the dialog needs the mixtape
     * id.
     */
    private fun onSubscribeToMixtapeClicked() {
        viewModel.state.value?.let { state ->
            SubscriptionDialogFragment.newInstance(
                state.mixtape.id,
                SubscriptionViewModel.Companion.SubscriptionType.MIXTAPE
            ).show(childFragmentManager, "SubscriptionDialogFragment")
        }
    }

    private fun setupRecycler() {
        val layoutManager =
            GridLayoutManager(requireContext(), columnCount())
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // An item whose view type equals LayoutIds.fullSpanItem takes one column, and any
                // other type takes the whole row, for example 5 columns on a large tablet.
                return when (concatAdapter.getItemViewType(position)) {
                    LayoutIds.fullSpanItem -> 1
                    else -> layoutManager.spanCount
                }
            }
        }
        binding.mixtapeRecycler.run {
            this.layoutManager = layoutManager
            this.adapter = concatAdapter
            // Scrolling near the end asks the view model for more, and it decides whether to load.
            addLoadMoreListener(onLoadMore = {
                viewModel.loadMoreIfNeeded()
            })
        }
    }

    private fun showError() {
        thumbnailAdapter.visible = false
        errorAdapter.visible = true
    }

    private fun showMixtape(mixtape: Mixtape, responses: List<ResponseV5>) {
        errorAdapter.visible = false
        thumbnailAdapter.visible = true
        // Clears the spinner set in onActivityCreated or by a pull to refresh.
        binding.swipeRefresh.isRefreshing = false
        headerAdapter.setMixtape(mixtape)
        thumbnailAdapter.submitList(responses)
    }

    /**
     * Any other state leaves the screen as it is.
     */
    private fun updateViewState(state: MixtapeViewState) {
        when (state) {
            is MixtapeViewState.ExpandedState -> {
                showMixtape(state.mixtape, state.responses)
            }
            is MixtapeViewState.RefreshErrorState -> {
                showError()
            }
            else -> Unit
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        errorAdapter.visible = false
        setupRecycler()
        viewModel.state.observeNotNull(this, ::updateViewState)
        // The spinner stays until the first ExpandedState reaches showMixtape.
        binding.swipeRefresh.isRefreshing = true
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMixtapeListBinding.inflate(inflater, container, false)
        return binding.root
    }
}
