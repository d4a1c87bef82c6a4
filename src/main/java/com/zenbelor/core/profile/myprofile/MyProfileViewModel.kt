/*
 * Holds the current user's own video list for a profile screen. It loads the list page by page
 * from MyVideosRepository and attaches each item's topic from TopicRepository.
 * fetchInitialListOfVideos stores the first page and the continuation in nextPage. fetchNextPage
 * then appends further pages, but only while the list is a completed Success. A feature observer
 * registered at construction keeps the global search flag up to date.
 */
package com.zenbelor.core.profile.myprofile

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.extension.hasParent
import com.zenbelor.core.extension.toTopicEntity
import com.zenbelor.core.feed.FeedListItem
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.core.repository.videos.MyVideosRepository
import com.zenbelor.model.CoroutinePage
import com.zenbelor.model.Flag
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.response.ResponseV5
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import logging.TraceLogger
import scheduling.AppSchedulers

class MyProfileViewModel(
    private val userRepository: UserRepository,
    private val myVideosRepository: MyVideosRepository,
    private val topicRepository: TopicRepository,
    featureRepository: FeatureRepository
) : ReduxViewModel<MyProfileState>(MyProfileState()) {
    private var globalSearchEnabled = false
    /**
     * Continuation taken from the most recently fetched page; it is null until the first page
     * arrives, and fetchNextPage does nothing while it is null.
     */
    private var nextPage: (suspend () -> CoroutinePage<ResponseV5>)? = null
    private val disposables = CompositeDisposable()
    private var topicDisposable: Disposable? = null
    /**
     * Registered in init, so flag changes flow into setGlobalSearchEnabled; until the observer
     * reports, globalSearchEnabled stays false.
     */
    private val featureSubscription = FeatureRepository.FeatureObserver(
        flagType = Flag.GLOBAL_SEARCH_ENABLED,
        observer = this::setGlobalSearchEnabled
    )

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    init {
        viewModelScope.launch {
            featureRepository.addFeatureObserver(featureSubscription)
        }
    }

    // Stops at the first response that has no topic id or grid id
    private fun loadTopics(response: List<ResponseV5>) {
        response.forEachIndexed { index, response ->
            val topicId = response.topicId ?: return
            val gridId = response.gridId ?: return

            val disposable = topicRepository.getTopic(topicId, gridId)
                .u(AppSchedulers.scheduler())
                .subscribe(
                    { topic ->
                        launchSetState {
                            val list = videos().orEmpty().toMutableList()

                            // Rebuilds the item at the response's position in the list passed in,
                            // now carrying its topic entity.
                            list[index] = FeedListItem(0L, true, response, topic.toTopicEntity())

                            copy(videos = Success(list))
                        }
                    },
                    TraceLogger::e
                )
            this.topicDisposable = disposable
            this.disposables.b(disposable)
        }
    }

    fun setGlobalSearchEnabled(enabled: Boolean) {
        this.globalSearchEnabled = enabled
    }

    fun isGlobalSearchEnabled(): Boolean {
        return globalSearchEnabled
    }

    fun updateResponse(response: ResponseV5) {
        withState { state ->
            val responses = state.videos() ?: return@withState
            // Matches on response id, so items whose response is null never match; an unknown id
            // leaves the state untouched.
            val index = responses.indexOfFirst { it.response?.id == response.id }

            if (index < 0) return@withState

            launchSetState {
                val newList = responses.toMutableList()
                // The replacement item is built without a topic entity.
                newList[index] = FeedListItem(0L, true, response)
                copy(videos = Success(newList))
            }
        }
    }

    fun fetchCurrentUser() {
        viewModelScope.launch {
            userRepository.refreshUser(updateEncryptedUser = true)
        }
    }

    fun fetchInitialListOfVideos(refreshing: Boolean = false) {
        viewModelScope.launch {
            try {
                val page = myVideosRepository.getMyVideos()
                nextPage = page.nextPage
                val response = page.items

                launchSetState {
                    // Replaces the whole list rather than merging, so pages appended earlier are
                    // discarded on a refresh.
                    copy(videos = Success(response.map { FeedListItem(0L, true, it) }), refreshing = refreshing)
                }
                loadTopics(response)
            } catch (exception: Exception) {
                TraceLogger.error(exception, "fetchInitialListOfVideos Exception")
                launchSetState { copy(videos = Fail(exception)) }
            }
        }
    }

    fun fetchNextPage() {
        withState { state ->
            val videos = state.videos
            // Because the state switches to Loading below, a second call made while a page is in
            // flight fails this check and is ignored.
            if (videos is Success && videos.isCompleteWithValue() && nextPage != null) {
                // Captured before the switch to Loading so the list can be restored or extended
                // afterwards.
                val currentVideoResponses = videos()
                launchSetState { copy(videos = Loading()) }
                viewModelScope.launch {
                    val page = nextPage?.invoke()
                    // Responses for which hasParent() is true are dropped from each page.
                    val nextPageResponses = page?.items?.filter { !it.hasParent() }

                    // A null or empty result restores the previous list and keeps nextPage, so the
                    // next call invokes the same continuation again.
                    if (nextPageResponses.isNullOrEmpty()) {
                        launchSetState { copy(videos = Success(currentVideoResponses)) }
                    } else {
                        nextPage = page!!.nextPage
                        loadTopics(nextPageResponses)
                        launchSetState {
                            val newVideoList =
                                currentVideoResponses + nextPageResponses.map { FeedListItem(0L, true, it) }
                            // Keeps the first item for each response id; for example, current [A,
                            // B] plus new [B, C] gives [A, B, C], and all items with a null
                            // response collapse into one.
                            val uniqueVideoList = newVideoList.distinctBy { it.response?.id }
                            copy(videos = Success(uniqueVideoList))
                        }
                    }
                }
            }
        }
    }
}
