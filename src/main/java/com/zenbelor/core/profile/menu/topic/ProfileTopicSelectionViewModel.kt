/*
 * Loads a paged list of topics, tracks which topic is selected and fetches the current user's
 * image URL, keeping all of it in one ProfileTopicSelectionState changed through launchSetState.
 * initialize stores the topic id, then starts the user fetch and the first page request, and the
 * first page's result resolves the selected topic from that id. getNextPageOfTopics appends later
 * pages only after a successful first page, and updateTopic replaces the selection. Every RxJava
 * subscription from both page requests is added to one CompositeDisposable.
 */
package com.zenbelor.core.profile.menu.topic

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.extension.sizedUrl
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class ProfileTopicSelectionViewModel(
    private val topicRepository: TopicRepository,
    val userRepository: UserRepository
) : ReduxViewModel<ProfileTopicSelectionState>(ProfileTopicSelectionState()) {

    private val disposables = CompositeDisposable()

    private fun fetchInitialPageOfTopics() {
        // The page is marked Loading before the request, so getNextPageOfTopics does nothing until
        // the page turns into Success.
        launchSetState { copy(topicsPage = Loading()) }
        disposables.add(
            topicRepository.getTopicsPage()
                .subscribeOn(ds.a_2.c())
                .observeOn(wr.a_2.a())
                .subscribe(
                    { topics ->
                        launchSetState {
                            // The selected topic is looked up from the view model's current state
                            val currentTopicId = state.value.topicId
                            // With no stored id, selectedTopic becomes Success(null) instead of
                            // staying unresolved; an id that is not on the first page gives null
                            // as well, since later pages are never searched.
                            val selectedTopic = if (currentTopicId == null) {
                                null
                            } else {
                                topics.items.firstOrNull { it.id == currentTopicId }
                            }
                            copy(
                                topicsPage = Success(topics.copy(items = topics.items)),
                                selectedTopic = Success(selectedTopic)
                            )
                        }
                    },
                    {
                        zt.a_2.e(it)
                        // Fail replaces the page, so getNextPageOfTopics stays blocked until a
                        // later load succeeds.
                        launchSetState { copy(topicsPage = Fail(it)) }
                    }
                )
        )
    }

    fun getNextPageOfTopics() {
        withState { state ->
            val topics = state.topicsPage
            if (topics !is Success || !topics.isCompleteWithValue) return@withState
            val includePage = topics()
            // A null nextPage means the last page is already loaded, so no request is made.
            if (includePage.nextPage == null) return@withState

            launchSetState { copy(isLoadingNextPage = true) }
            // getNextTopicsPage can return null, and then the safe-call chain skips both
            // subscribing and adding a disposable.
            topicRepository.getNextTopicsPage(includePage)
                ?.subscribeOn(ds.a_2.c())
                ?.observeOn(wr.a_2.a())
                ?.subscribe(
                    { nextTopicsPage ->
                        launchSetState {
                            // Duplicates are only removed within the newly loaded page
                            val filteredTopics = nextTopicsPage.items.distinctBy { topic -> topic.id }
                            // Example: loaded [A, B] plus a new page [B, C, C] gives [A, B, B, C].
                            // The new page's nextPage replaces the old one, so the next call
                            // continues from there.
                            copy(
                                topicsPage = Success(
                                    includePage.copy(
                                        items = includePage.items + filteredTopics,
                                        nextPage = nextTopicsPage.nextPage
                                    )
                                ),
                                isLoadingNextPage = false
                            )
                        }
                    },
                    { throwable ->
                        zt.a_2.e(throwable)
                        // On failure the whole accumulated list, earlier pages included, is
                        // replaced by Fail.
                        launchSetState { copy(topicsPage = Fail(throwable), isLoadingNextPage = false) }
                    }
                )
                ?.let { disposable -> disposables.add(disposable) }
        }
    }

    fun initialize(responseV5: ResponseV5) {
        // let runs even when topicId is null, so null is stored too; this update is queued before
        // the first page fetch, which reads it later.
        responseV5.topicId.let { launchSetState { copy(topicId = it) } }
        fetchUser()
        fetchInitialPageOfTopics()
    }

    private fun fetchUser() {
        viewModelScope.launch {
            val userResult = userRepository.getUser(false)
            // Results other than Success are ignored, leaving imageUrl unchanged.
            if (userResult is Success) {
                val user = userResult.requireValue()
                launchSetState { copy(imageUrl = user.imageUrl?.sizedUrl()) }
            }
        }
    }

    fun updateTopic(topic: Topic) {
        // This overrides whatever selection the first page lookup produced.
        launchSetState { copy(selectedTopic = Success(topic)) }
    }
}
