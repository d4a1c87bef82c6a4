/*
 * Shows group search results in a grid, seeded from the shared results that searchViewModel holds,
 * while its own GroupSearchViewModel keeps the displayed list and the next page. onViewCreated
 * sets up the grid, hides both the list and the empty view, then loads the GROUP entry into the
 * view model only when it succeeded. The results observer, updateViewState, decides which of the
 * two views to show. In show-all mode, reaching the end of the list asks the view model for more,
 * and clicking an item tracks the click and navigates to that group.
 */
package com.zenbelor.core.search.group

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.observe
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.setOnScrollToEnd
import com.zenbelor.core.extension.show
import com.zenbelor.core.search.CoroutineSearchResultData
import com.zenbelor.core.search.SearchNavDirections
import com.zenbelor.core.welcome.view.GridItemDecoration
import com.zenbelor.model.SearchType
import com.zenbelor.model.group.GroupDto

class GroupSearchFragment : SearchBaseFragment() {

    /**
     * The key must match the one written in create; requireArguments throws if the fragment was
     * built without arguments.
     */
    private val showAllResults by lazy { requireArguments().getBoolean("SHOW_ALL_RESULTS") }
    private val groupSearchAdapter by lazy { GroupSearchAdapter(::navigateToGroup) }
    private val columnCount by lazy { if (resources.getBoolean(AppBooleans.dualColumnLayout)) 2 else 1 }
    private val viewModel: GroupSearchViewModel by viewModels()

    companion object {
        fun create(showAllResults: Boolean): GroupSearchFragment =
            GroupSearchFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("SHOW_ALL_RESULTS", showAllResults)
                }
            }
    }

    /**
     * pos is the zero-based adapter position, while analytics gets a one-based position, so the
     * first item reports 1. The navigating flag is set before navigation starts.
     */
    private fun navigateToGroup(id: Long, pos: Int) {
        searchViewModel.setNavigating(true)
        analytics.trackSearchEvent(
            eventName = "search_result_clicked",
            position = pos + 1,
            type = SearchType.GROUP.value,
            idClicked = id.toString()
        )
        findNavController().navigate(SearchNavDirections.actionToGroup(id, 0L, 0L, null, false, false, true))
    }

    /**
     * The list is submitted first, then an empty list swaps the grid for the no-result view.
     */
    private fun updateViewState(list: List<GroupDto>): Unit = groupSearchAdapter.submitList(list)
        .also {
            if (list.isEmpty()) {
                binding.searchNoResult.show()
                binding.searchRecyclerView.setVisible(false)
            } else {
                binding.searchNoResult.hide()
                binding.searchRecyclerView.setVisible(true)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.results.observe(viewLifecycleOwner, ::updateViewState)
        binding.searchRecyclerView.run {
            adapter = groupSearchAdapter
            layoutManager = GridLayoutManager(requireContext(), columnCount)
            addItemDecoration(
                GridItemDecoration(columnCount)
            )
            isNestedScrollingEnabled = false
        }

        // hide no result layout if visible
        binding.searchNoResult.hide()
        // Both views stay hidden until the observer delivers the first list, so nothing flashes
        // before results arrive.
        binding.searchRecyclerView.setVisible(false)

        binding.searchNoResultText.text = resources.getString(StringResources.groupSearchNoResults)

        // Assumes the shared results map holds a GROUP entry of this type.
        val groupSearchResultData = searchViewModel.getSearchResults()[SearchType.GROUP] as CoroutineSearchResultData<GroupDto>
        if (groupSearchResultData.isSuccess()) {
            val isDualColumn: Boolean = resources.getBoolean(AppBooleans.dualColumnLayout)
            // A preview shows one or two full rows: 3 in a single column, 4 in two columns of 2.
            // Show-all mode starts with 10.
            val maxResults = if (showAllResults) 10 else if (isDualColumn) 4 else 3
            // If data is null, take is skipped and null is passed on.
            viewModel.setResults(groupSearchResultData.data?.take(maxResults))
            viewModel.setNextPage(groupSearchResultData.nextPage)
        }
        if (showAllResults) {
            binding.searchRecyclerView.setOnScrollToEnd {
                // The scroll event is tracked only when another page exists, but loadMore is
                // called on every scroll to the end.
                if (viewModel.getNextPage() != null) {
                    analytics.trackSearchEvent(
                        eventName = "search_scrolled_for_more_result",
                        type = SearchType.GROUP.value
                    )
                }
                viewModel.loadMore()
            }
        }
    }
}
