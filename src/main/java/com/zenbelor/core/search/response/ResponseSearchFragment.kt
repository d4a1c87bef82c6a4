/*
 * Shows video response search results in a grid, fed by a ResponseSearchViewModel shared with the
 * hosting activity. onViewCreated observes that model's results and sizes the grid's columns from
 * the screen width. It then seeds the model with a capped slice of the stored VIDEO filter state
 * and its next-page loader. In show-all mode it also asks for more pages as the list scrolls. Each
 * emitted list switches between the grid and the no-results view. A click logs an analytics event
 * and then opens the response detail screen.
 */
package com.zenbelor.core.search.response

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.DimenIds
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.StringResources
import com.zenbelor.core.consumption.view.recycler.adapters.ResponseAdapter
import com.zenbelor.core.extension.addEndlessScrollListener
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.observeNonNull
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.show
import com.zenbelor.core.feed.FeedListItem
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.core.search.SearchNavDirections
import com.zenbelor.core.search.SearchResultState
import com.zenbelor.core.topic.list.ItemSpacingDecoration
import com.zenbelor.model.SearchType
import com.zenbelor.model.response.ResponseV5
import javax.inject.Inject
import kotlin.math.roundToInt

class ResponseSearchFragment : BaseSearchFragment() {

    companion object Factory {
        private const val SHOW_ALL_RESULTS = "SHOW_ALL_RESULTS"

        /**
         * The flag is kept in the arguments Bundle, so it is still there when the framework
         * recreates the fragment.
         */
        fun newInstance(showAllResults: Boolean) = ResponseSearchFragment().apply {
            val args = Bundle()
            args.putBoolean(SHOW_ALL_RESULTS, showAllResults)
            arguments = args
        }
    }

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * requireArguments throws if the fragment was built without arguments, so instances should
     * come from newInstance.
     */
    private val showAllResults by lazy { requireArguments().getBoolean(SHOW_ALL_RESULTS) }
    private val idealResponseCellWidth by lazy {
        resources.getDimension(DimenIds.IDEAL_RESPONSE_CELL_WIDTH)
    }
    /**
     * Built on first use, so userRepository must already be injected when onViewCreated first
     * touches the adapter.
     */
    private val responseAdapter by lazy {
        ResponseAdapter(
            { onResponseClicked(it) },
            null, resources.getBoolean(AppBooleans.IS_LARGE_SCREEN),
            null, false,
            ResponseAdapter.Details.NAME_OR_TIME_AGO_WITH_TOPIC_STATUS,
            userRepository.currentUserId()
        )
    }
    private val responseViewModel by activityViewModels<ResponseSearchViewModel>()

    private fun openResponse(response: ResponseV5) {
        searchViewModel.setNavigating(true)

        navigateToResponse(response)
    }

    private fun navigateToResponse(response: ResponseV5) {
        findNavController().navigate(SearchNavDirections.Actions.toResponseDetail(response.id))
    }

    private fun onResponseClicked(response: ResponseV5) {
        analytics.trackSearchEvent(
            event = "search_result_clicked",
            position = 1,
            type = SearchType.VIDEO.value,
            id = response.id.toString(),
        )
        openResponse(response)
    }

    private fun submitResponses(preview: List<FeedListItem>) {
        // Feed items whose response is null are dropped, so the grid can hold fewer cells than the
        // list has items.
        responseAdapter.submitList(preview.mapNotNull { it.response })
    }

    private fun updateViewState(items: List<FeedListItem>) {
        submitResponses(items)
        if (items.isEmpty()) {
            binding.searchNoResult.show()
            binding.searchRecyclerView.setVisible(false)
        } else {
            binding.searchNoResult.hide()
            binding.searchRecyclerView.setVisible(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every non-null emission replaces the whole adapter list and updates which of the two
        // views is visible.
        responseViewModel.results.observeNonNull(viewLifecycleOwner) { updateViewState((it)) }

        binding.searchRecyclerView.adapter = responseAdapter
        val manager = GridLayoutManager(requireContext(), spanCount)
        // Response cells take a single span; every other row spans the full width.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With spanCount 3, a response cell fills one of three columns, while any other view
            // type fills the whole row.
            override fun getSpanSize(position: Int): Int =
                when (responseAdapter.getItemViewType(position)) {
                    LayoutIds.RESPONSE_CELL, LayoutIds.RESPONSE_CELL_LARGE ->
                        1

                    else -> manager.spanCount
                }
        }
        binding.searchRecyclerView.layoutManager = manager
        binding.searchRecyclerView.isNestedScrollingEnabled = false
        binding.searchRecyclerView.addItemDecoration(
            ItemSpacingDecoration(spanCount)
        )

        binding.searchRecyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            val inset = resources.getDimensionPixelSize(DimenIds.SEARCH_RECYCLER_INSET)
            // The inset is taken off the margin, for example a 24px margin with an 8px inset gives
            // 16px on each side.
            val margin = resources.getDimensionPixelSize(DimenIds.SEARCH_RECYCLER_MARGIN) - inset
            marginStart = margin
            marginEnd = margin
        }
        // The grid and the empty view both stay hidden until the first results reach the observer.
        clearResponses()
        binding.searchNoResult.hide()
        binding.searchRecyclerView.setVisible(false)
        binding.searchNoResultText.setText(resources.getString(StringResources.NO_RESULTS))
        val response = searchViewModel.filters[SearchType.VIDEO] as? SearchResultState

        // The model is seeded only when a valid VIDEO state exists. Otherwise it keeps whatever
        // the shared model already holds.
        if (response?.isValid() == true) {
            val isTablet = resources.getBoolean(AppBooleans.IS_LARGE_SCREEN)
            // Show-all mode takes the first 10 responses; the preview takes 12 on large screens
            // and 9 elsewhere. For example, 20 stored responses on a phone preview show 9.
            val pageSize = if (showAllResults) 10 else if (isTablet) 12 else 9
            responseViewModel.setResults(response.getResponses()?.take(pageSize))
            responseViewModel.nextPage = response.getNextPage()
        }

        if (showAllResults) {
            binding.searchRecyclerView.addEndlessScrollListener(onLoadMore = {
                if (responseViewModel.nextPage != null) {
                    analytics.trackSearchEvent(
                        event = "search_scrolled_for_more_result",
                        type = SearchType.VIDEO.value
                    )
                }
                responseViewModel.loadMore()
            })
        }
    }

    private val spanCount: Int
        get() = (resources.displayMetrics.widthPixels / idealResponseCellWidth).roundToInt()

    private fun clearResponses() {
        responseAdapter.submitList(emptyList())
    }
}
