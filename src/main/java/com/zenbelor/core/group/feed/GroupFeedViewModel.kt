/*
 * Holds one group's response feed as reducer-style state and keeps it in sync with the
 * repositories. A group's first page, and any later page taken from the stored nextPage Single,
 * both pass through onResponsesLoaded, which turns responses into FeedListItem rows and merges
 * them by response id. A deletion first goes through the repository and is then removed from
 * state, while updateResponse swaps the matching row in place. Rx subscriptions pile up in one
 * CompositeDisposable that onCleared disposes. setInitialState must run before loadMore, since
 * only a loaded page sets nextPage.
 */
package com.zenbelor.core.group.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.extension.toTopicEntity
import com.zenbelor.core.feed.FeedListItem
import com.zenbelor.core.repository.MuteRepository
import com.zenbelor.core.repository.StudentRepository
import com.zenbelor.core.repository.response.GroupResponseRepository
import com.zenbelor.model.ImageSize
import com.zenbelor.model.IncludePage
import com.zenbelor.model.ResponseInclude
import com.zenbelor.model.Student
import com.zenbelor.model.async.Reset
import com.zenbelor.model.async.Success
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import timber.log.Timber

class GroupFeedViewModel(
  private val muteRepository: MuteRepository,
  private val groupResponseRepository: GroupResponseRepository,
  private val studentRepository: StudentRepository,
  private val analytics: ZenbelorAnalytics,
) : ReduxViewModel<GroupFeedState>(GroupFeedState()) {

  var position = -1
  val muteState: LiveData<Boolean> = muteRepository.observeMuted()
  var loadingMore = false
  var student: Student? = null
  /**
   * The next page's request; null while a request is running or when no further page is known.
   */
  var nextPage: Single<IncludePage<ResponseV5, ResponseInclude>>? = null
  val topicsSet = mutableSetOf<Topic>()
  private val disposables = CompositeDisposable()

  fun trackFeedAction() {
    analytics.trackFullScreenPlayerViewed()
  }

  fun refreshMutes() {
    muteRepository.refreshMutes()
  }

  fun onResponseDeleted(response: ResponseV5) {
    fun deleteResponse(state: GroupFeedState): GroupFeedState {
      return state.copy(responses = Success(
        state.responses.requireValue().toMutableList().apply {
          // indexOfFirst gives -1 for an id not in the list, and takeIf drops it, so deleting an
          // absent response leaves the list unchanged.
          this.indexOfFirst { it.response?.id == response.id }.takeIf { it >= 0 }?.let(this::removeAt)
        }
      ))
    }
    launchSetState(::deleteResponse)
  }

  fun updateResponse(response: ResponseV5) {
    launchSetState { state ->
      val allResponses = state.responses.requireValue().toMutableList()
      // The row keeps its topic and image fields; only the response inside it is replaced.
      allResponses.indexOfFirst { it.response?.id == response.id }.takeIf { it >= 0 }?.let { index ->
        allResponses[index] = allResponses[index].copy(response = response)
      }
      state.copy(responses = Success(allResponses))
    }

  }

  fun onDeleteResponseClicked(response: ResponseV5) {
    groupResponseRepository.deleteResponse(response)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ onResponseDeleted(it) }, { Timber.e(it) })
      .let(disposables::add)
  }

  private fun onResponsesLoaded(responses: IncludePage<ResponseV5, ResponseInclude>) {
    // Collects the included topics of every page loaded, not just the current one.
    responses.included?.topics?.values?.let(topicsSet::addAll)

    val allResponses = state.value.responses() ?: emptyList()
    val feedListItems = responses.items.map {
      // Topic and user are looked up by id in this page's included maps; a miss leaves the topic
      // entity or image URL null.
      val topic = responses.included?.topics?.get(it.topicId)
      val user = responses.included?.users?.get(it.userId)
      FeedListItem(
        0L,
        false,
        it,
        topic?.toTopicEntity(),
        user?.imageUrl?.toZenbelorImageUrl(ImageSize.SMALL)
      )
    }

    fun updateStateWithResponses(state: GroupFeedState): GroupFeedState {
      // Newly loaded items come first; later items with the same response id are dropped
      return state.copy(responses = Success(feedListItems.plus(allResponses).distinctBy { it.response?.id }))
    }

    launchSetState(::updateStateWithResponses)
  }

  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
  }

  fun setInitialState(groupId: Long) = viewModelScope.launch {
    // Clears the previous group's rows before the new request is made.
    launchSetState { it.copy(responses = Reset()) }
    groupResponseRepository.getResponses(groupId)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { nextPage = null }
      .doOnSuccess { nextPage = it.nextPage }
      .subscribe(::onResponsesLoaded) { Timber.e(it) }
      .let(disposables::add)
    studentRepository.getStudent(groupId)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ student = it }, { Timber.e(it) })
      .let(disposables::add)
  }

  fun loadMore() {
    // Nulling nextPage on subscribe keeps repeated calls from resending the same page;
    // onResponsesLoaded then merges its rows.
    nextPage?.doOnSubscribe { nextPage = null }
      ?.doOnSuccess { nextPage = it.nextPage }
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribe(::onResponsesLoaded) { Timber.e(it) }
      ?.let(disposables::add)
  }
}
