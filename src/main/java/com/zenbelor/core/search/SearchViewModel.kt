/*
 * Runs one search text against groups, topics and videos at once and folds the three outcomes into
 * a single result. Groups are fetched by a coroutine on the injected dispatcher, while topics and
 * videos come from Rx streams observed on the main thread. Each path stores its page data in
 * pageStates under its SearchType, then records SUCCESS, NO_DATA or FAIL in resultState. After
 * each update, a combined value is posted to resultLiveData once all three types have a pageStates
 * entry.
 */
package com.zenbelor.core.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.base.Result
import com.zenbelor.core.extension.toFeedListItems
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.response.ResponseRepository
import com.zenbelor.core.repository.videos.MyVideosRepository
import com.zenbelor.model.IncludePage
import com.zenbelor.model.ResponseInclude
import com.zenbelor.model.SearchResult
import com.zenbelor.model.SearchType
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import timber.log.Timber

class SearchViewModel(
    private val groupRepository: GroupRepository,
    private val topicRepository: TopicRepository,
    private val responseRepository: ResponseRepository,
    private val myVideosRepository: MyVideosRepository,
    private val zenbelorAnalytics: ZenbelorAnalytics,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Holds the topic and video subscriptions made by setInitialState.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Values are different state classes per SearchType, so readers must cast. A key being present
     * is what postCombinedResult treats as that search having reported, whether it succeeded or
     * failed.
     */
    private val pageStates: MutableMap<SearchType, Any> = mutableMapOf()
    /**
     * Each field starts as INITIAL and is overwritten by updateSearchResultState as the matching
     * search finishes.
     */
    private var resultState = SearchResultState(SearchResult.INITIAL, SearchResult.INITIAL, SearchResult.INITIAL)
    private val resultLiveData = MutableLiveData<SearchResult>()
    var searchInProgress = false
    var responseSearchInProgress = false

    /**
     * Starts all three searches without waiting for any of them; they may finish in any order.
     * resultState is reset here, but pageStates entries from an earlier call stay until each
     * search replaces them.
     */
    fun setInitialState(searchText: String) {
        resultState = SearchResultState(SearchResult.INITIAL, SearchResult.INITIAL, SearchResult.INITIAL)
        viewModelScope.launch(ioDispatcher) {
            try {
                val page = groupRepository.searchGroups(
                        sortByName = true,
                        sortAsc = true,
                        query = searchText,
                        pageSize = DEFAULT_PAGE_SIZE
                )
                // A last page gets a null nextPage, which marks paging for this type as done;
                // otherwise the repository's value is kept.
                val nextPage = if (page.lastPage) null else page.nextPage
                // Stored before updating the result state so postCombinedResult already sees the
                // GROUP key.
                pageStates[SearchType.GROUP] = PageState(page.items, nextPage, true)
                if (page.items.isEmpty()) {
                    updateSearchResultState(SearchType.GROUP, SearchResult.NO_DATA)
                } else {
                    updateSearchResultState(SearchType.GROUP, SearchResult.SUCCESS)
                }
            } catch (e: Throwable) {
                zenbelorAnalytics.logEvent("search_failed", searchType = SearchType.GROUP.value)
                Timber.e(e)
                // A failure still writes an entry with no items and the false flag, so the
                // combined result can be posted even when this search fails.
                pageStates[SearchType.GROUP] = PageState(null, null, false)
                updateSearchResultState(SearchType.GROUP, SearchResult.FAIL)
            }
        }
        compositeDisposable.add(
            topicRepository.getTopicsPage(DEFAULT_PAGE_SIZE, searchText, true, sharedWithMyGroups = true, groupId = null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ page -> updateTopicSearchData(page) }, { e -> onTopicSearchError(e) })
        )
        compositeDisposable.add(
            responseRepository.searchResponses(
                DEFAULT_PAGE_SIZE,
                searchText,
                true,
                includes = listOf(ResponseRepository.ResponseIncludes.USER, ResponseRepository.ResponseIncludes.TOPIC)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ page -> updateResponseSearchData(page) }, { e -> onResponseSearchError(e) })
        )
    }

    /**
     * Launches on viewModelScope without the IO dispatcher, so successCallback runs on that
     * scope's main dispatcher. Any non-Success result is taken to be Result.Error and only logged,
     * and the callback is not called.
     */
    fun getResponseDetailById(id: Long, successCallback: (ResponseV5) -> Unit) {
        viewModelScope.launch {
            val response = myVideosRepository.getResponseById(id)
            if (response is Result.Success) {
                successCallback.invoke(response.value)
            } else {
                Timber.e((response as Result.Error).error)
            }
        }
    }

    private fun updateResponseSearchData(page: IncludePage<ResponseV5, ResponseInclude>) {
        val nextPage = if (page.lastPage) null else page.nextPage
        // Video items are converted with toFeedListItems before storing, while groups and topics
        // keep the raw page items.
        pageStates[SearchType.VIDEO] = VideoPageState(page.toFeedListItems(), nextPage, true)
        // Emptiness is judged on the raw page items, not on the converted list.
        if (page.items.isEmpty()) {
            updateSearchResultState(SearchType.VIDEO, SearchResult.NO_DATA)
        } else {
            updateSearchResultState(SearchType.VIDEO, SearchResult.SUCCESS)
        }
    }

    private fun updateTopicSearchData(page: IncludePage<Topic, Any>) {
        val nextPage = if (page.lastPage) null else page.nextPage
        pageStates[SearchType.TOPIC] = GroupSettingsState(page.items, nextPage, true)
        if (page.items.isEmpty()) {
            updateSearchResultState(SearchType.TOPIC, SearchResult.NO_DATA)
        } else {
            updateSearchResultState(SearchType.TOPIC, SearchResult.SUCCESS)
        }
    }

    /**
     * Follows the same steps as the group failure path: analytics event, log, an empty entry with
     * the false flag, then TOPIC marked as FAIL.
     */
    private fun onTopicSearchError(e: Throwable) {
        zenbelorAnalytics.logEvent("search_failed", searchType = SearchType.TOPIC.value)
        Timber.e(e)
        pageStates[SearchType.TOPIC] = GroupSettingsState(null, null, false)
        updateSearchResultState(SearchType.TOPIC, SearchResult.FAIL)
    }

    private fun onResponseSearchError(e: Throwable) {
        zenbelorAnalytics.logEvent("search_failed", searchType = SearchType.VIDEO.value)
        Timber.e(e)
        pageStates[SearchType.VIDEO] = VideoPageState(null, null, false)
        updateSearchResultState(SearchType.VIDEO, SearchResult.FAIL)
    }

    /**
     * Synchronized because group results arrive from the IO dispatcher while topic and video
     * results arrive on the main thread. Any other SearchType changes nothing, but the combined
     * result is still re-evaluated.
     */
    private fun updateSearchResultState(searchType: SearchType, searchResult: SearchResult) = synchronized(this) {
        when (searchType) {
            SearchType.GROUP -> resultState.groupResultState = searchResult
            SearchType.TOPIC -> resultState.topicResultState = searchResult
            SearchType.VIDEO -> resultState.videoResultState = searchResult
            else -> Unit
        }
        postCombinedResult()
    }

    // Posts one combined result once group, topic and video searches have all reported
    private fun postCombinedResult() {
        // Checks pageStates rather than resultState, since every success and failure path writes
        // its pageStates entry before calling updateSearchResultState.
        if (pageStates.containsKey(SearchType.GROUP) && pageStates.containsKey(SearchType.TOPIC) && pageStates.containsKey(SearchType.VIDEO)) {
            // Only a unanimous outcome gives FAIL or NO_DATA; any mix is SUCCESS. For example,
            // group FAIL with topic and video NO_DATA posts SUCCESS. postValue allows this to run
            // off the main thread.
            when {
                resultState.groupResultState == SearchResult.FAIL && resultState.videoResultState == SearchResult.FAIL &&
                        resultState.topicResultState == SearchResult.FAIL -> resultLiveData.postValue(SearchResult.FAIL)

                resultState.groupResultState == SearchResult.NO_DATA && resultState.videoResultState == SearchResult.NO_DATA &&
                        resultState.topicResultState == SearchResult.NO_DATA -> resultLiveData.postValue(SearchResult.NO_DATA)

                else -> resultLiveData.postValue(SearchResult.SUCCESS)
            }
        }
    }

    /**
     * Returns the mutable map itself, so callers see later updates.
     */
    fun getPageStates() = pageStates

    fun getResultState() = resultState

    fun getResultLiveData(): LiveData<SearchResult> = resultLiveData

    /**
     * Fields are vars so updateSearchResultState can change one type's outcome in place.
     */
    data class SearchResultState(var groupResultState: SearchResult, var topicResultState: SearchResult, var videoResultState: SearchResult)

    companion object {
        private const val DEFAULT_PAGE_SIZE = 10
    }
}
