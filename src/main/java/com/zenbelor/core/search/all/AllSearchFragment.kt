/*
 * Shows a combined search preview of videos, topics and groups, driven by a `SearchViewModel`
 * scoped to the hosting activity. When its view is created it shows a progress indicator, observes
 * the view model's result `LiveData`, then seeds the view model with the search text from its
 * arguments. Each result hides the progress indicator, then shows one of three panels (results, no
 * results or error) and sends analytics events. On success it places three child list fragments
 * with paging turned off. It shows a "view more" button for each category whose count passes an
 * orientation-based preview limit, and that button asks a `PageNavigator` parent to open the full
 * page.
 */
package com.zenbelor.core.search.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.StringResources
import com.zenbelor.core.ViewIds
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.databinding.FragmentAllSearchBinding
import com.zenbelor.core.extension.observeNonNull
import com.zenbelor.core.extension.setContentDescriptionText
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.search.CoroutineSearchResultData
import com.zenbelor.core.search.ResponseResultData
import com.zenbelor.core.search.SearchResultData
import com.zenbelor.core.search.SearchViewModel
import com.zenbelor.core.search.group.GroupSearchFragment
import com.zenbelor.core.search.response.ResponseSearchFragment
import com.zenbelor.core.search.topic.TopicSearchFragment
import com.zenbelor.model.SearchResult
import com.zenbelor.model.SearchResultPage
import com.zenbelor.model.SearchType
import javax.inject.Inject

class AllSearchFragment : BaseAllSearchFragment(LayoutIds.fragment_all_search) {
    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    /**
     * Read lazily from the arguments bundle; `requireArguments` throws if the fragment was created
     * without any arguments, and the value is null if the bundle lacks the key.
     */
    private val searchText by lazy { requireArguments().getString(SEARCH_TEXT) }

    /**
     * Activity-scoped, so its `pageStates`, `resultState` and `resultLiveData` outlive this
     * fragment's view and are read here without being owned by it.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Assigned in `onCreateView`; every other use reads it, so those reads depend on
     * `onCreateView` having run for the current view.
     */
    private var binding by viewLifecycleProperty<FragmentAllSearchBinding>()

    /**
     * Expected on the parent fragment; when the parent does not implement it, the safe casts below
     * make the "view more" clicks do nothing.
     */
    interface PageNavigator {
        fun navigateToPage(page: Int)
    }

    companion object {
        private const val SEARCH_TEXT = "SEARCH_TEXT"

        /**
         * Putting the text in the arguments `Bundle` lets Android restore it when it recreates the
         * fragment, rather than keeping it only in a field.
         */
        fun newInstance(searchText: String): AllSearchFragment {
            return AllSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(SEARCH_TEXT, searchText)
                }
            }
        }
    }

    /**
     * Re-applies the latest cached result on resume; this reruns `updateViewState` fully, so on
     * success it replaces the child fragments and sends the analytics events again.
     */
    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
        searchViewModel.resultLiveData.value?.let { result ->
            updateViewState(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentAllSearchBinding.inflate(inflater, container, false).run {
        binding = this
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before `setInitialState` so that a result produced by seeding is delivered
        // here; the observer only handles non-null values.
        searchViewModel.resultLiveData.observeNonNull(viewLifecycleOwner, ::updateViewState)
        binding.progressIndicatorContainer.setVisible(true)
        // With no search text the view model is not seeded and the progress indicator stays up
        // until some result arrives.
        searchText?.let { searchText -> searchViewModel.setInitialState(searchText) }

        binding.videoResultLoadMore.setContentDescriptionText(resources.getString(StringResources.view_more))
        binding.topicResultLoadMore.setContentDescriptionText(resources.getString(StringResources.view_more))
        binding.groupResultLoadMore.setContentDescriptionText(resources.getString(StringResources.view_more))

        binding.videoResultLoadMore.setOnClickListener { showResponsePage(it) }
        binding.topicResultLoadMore.setOnClickListener { showTopicPage(it) }
        binding.groupResultLoadMore.setOnClickListener { showGroupPage(it) }
    }

    private fun showResponsePage(view: View) {
        (parentFragment as? PageNavigator)?.navigateToPage(SearchResultPage.RESPONSE.position)
    }

    private fun showTopicPage(view: View) {
        (parentFragment as? PageNavigator)?.navigateToPage(SearchResultPage.TOPIC.position)
    }

    private fun showGroupPage(view: View) {
        (parentFragment as? PageNavigator)?.navigateToPage(SearchResultPage.GROUP.position)
    }

    /**
     * Takes the overall result only as a switch, and reads the per-category counts and states
     * straight from the view model.
     */
    private fun updateViewState(result: SearchResult) {
        binding.run {
            progressIndicatorContainer.setVisible(false)
            val resultStates = searchViewModel.resultState
            when (result) {
                SearchResult.SUCCESS -> {
                    // The video entry may be missing or of another type and then counts as 0; the
                    // group and topic entries are cast directly, so they must be present with
                    // exactly these types.
                    val videoResultSize =
                        (searchViewModel.pageStates[SearchType.VIDEO] as? ResponseResultData<*, *>)?.results?.size
                            ?: 0
                    val groupResultSize =
                        (searchViewModel.pageStates[SearchType.GROUP] as CoroutineSearchResultData<*>)
                            .results
                            ?.size
                            ?: 0
                    val topicResultSize =
                        (searchViewModel.pageStates[SearchType.TOPIC] as SearchResultData<*>).results?.size
                            ?: 0

                    // A button appears only when there are more results than the preview shows,
                    // e.g. in portrait 10 videos against a limit of 9 shows it, while exactly 9
                    // hides it.
                    val showVideoLoadMore = videoResultSize > getPreviewLimit(SearchType.VIDEO)
                    videoResultLoadMore.setVisible(showVideoLoadMore)

                    val showTopicLoadMore = topicResultSize > getPreviewLimit(SearchType.TOPIC)
                    topicResultLoadMore.setVisible(showTopicLoadMore)

                    val showGroupLoadMore = groupResultSize > getPreviewLimit(SearchType.GROUP)
                    groupResultLoadMore.setVisible(showGroupLoadMore)

                    // All three containers are filled with fresh non-paging instances in one
                    // transaction on every success; `commit` runs asynchronously, after this
                    // method returns.
                    childFragmentManager.beginTransaction().replace(
                        ViewIds.responseSearchContainer, ResponseSearchFragment.newInstance(isPagingEnabled = false)
                    ).replace(
                        ViewIds.topicSearchContainer, TopicSearchFragment.newInstance(isPagingEnabled = false)
                    ).replace(
                        ViewIds.groupSearchContainer, GroupSearchFragment.newInstance(isPagingEnabled = false)
                    ).commit()

                    searchError.root.setVisible(false)
                    searchNoResult.setVisible(false)
                    searchResult.setVisible(true)

                    // Announce search result to accessibility service for TalkBack
                    searchResult.announceForAccessibility(getString(StringResources.search_results_announcement))

                    //Setting search result hidden if there is no response/topic/group found
                    groupResultLayout.setVisible(resultStates.groupResultState == SearchResult.SUCCESS)
                    // Each section's visibility follows its own per-category state, independent of
                    // the overall `SUCCESS` that selected this branch.
                    topicResultLayout.setVisible(resultStates.topicResultState == SearchResult.SUCCESS)
                    videoResultLayout.setVisible(resultStates.videoResultState == SearchResult.SUCCESS)

                    // Sends one event per category rather than one event for the whole search.
                    logSearchPerformed()
                }
                SearchResult.NO_DATA -> {
                    searchError.root.setVisible(false)
                    searchNoResult.setVisible(true)
                    searchResult.setVisible(false)

                    // The no-data case sends a single aggregate event with type "all", a count of
                    // 0 and page 1.
                    zenbelorAnalytics.trackSearchEvent(
                        eventName = "search_performed",
                        searchTerm = searchText,
                        searchType = "all",
                        searchResultCount = 0,
                        pageNumber = 1
                    )
                }
                SearchResult.FAIL -> {
                    searchError.root.setVisible(true)
                    searchNoResult.setVisible(false)
                    searchResult.setVisible(false)

                    // Unlike the other events, the failure event is sent without a page number.
                    zenbelorAnalytics.trackSearchEvent(
                        eventName = "search_failed",
                        searchTerm = searchText,
                        searchType = "all",
                        searchResultCount = 0
                    )
                }
            }
        }
    }

    /**
     * Walks the map itself, so a category absent from `pageStates` gets no event; events go out in
     * the map's iteration order.
     */
    private fun logSearchPerformed() {
        val resultStates = searchViewModel.resultState
        searchViewModel.pageStates.forEach { (type, data) ->
            when (type) {
                SearchType.GROUP -> {
                    // `NO_DATA` is logged as well; its count comes from `results?.size` and can be
                    // null when the list is null.
                    if (resultStates.groupResultState == SearchResult.SUCCESS || resultStates.groupResultState == SearchResult.NO_DATA) {
                        zenbelorAnalytics.trackSearchEvent(
                            eventName = "search_performed",
                            searchTerm = searchText,
                            searchType = SearchType.GROUP.value,
                            searchResultCount = (data as CoroutineSearchResultData<*>).results?.size,
                            pageNumber = 1
                        )
                    }
                }
                SearchType.TOPIC -> {
                    if (resultStates.topicResultState == SearchResult.SUCCESS || resultStates.topicResultState == SearchResult.NO_DATA) {
                        zenbelorAnalytics.trackSearchEvent(
                            eventName = "search_performed",
                            searchTerm = searchText,
                            searchType = SearchType.TOPIC.value,
                            searchResultCount = (data as SearchResultData<*>).results?.size,
                            pageNumber = 1
                        )
                    }
                }
                SearchType.VIDEO -> {
                    if (resultStates.videoResultState == SearchResult.SUCCESS || resultStates.videoResultState == SearchResult.NO_DATA) {
                        zenbelorAnalytics.trackSearchEvent(
                            eventName = "search_performed",
                            searchTerm = searchText,
                            searchType = SearchType.VIDEO.value,
                            searchResultCount = (data as ResponseResultData<*, *>).results?.size,
                            pageNumber = 1
                        )
                    }
                }
            }
        }
    }

    /**
     * The `when` lists VIDEO, GROUP and TOPIC as its only branches, and the landscape flag comes
     * from a boolean resource. Example: topics in landscape give 4, so a 5th topic makes its "view
     * more" button appear.
     */
    private fun getPreviewLimit(type: SearchType): Int {
        val isLandscape = resources.getBoolean(AppBooleans.is_landscape)
        return when (type) {
            SearchType.VIDEO -> if (isLandscape) 12 else 9
            SearchType.GROUP, SearchType.TOPIC -> if (isLandscape) 4 else 3
        }
    }
}
