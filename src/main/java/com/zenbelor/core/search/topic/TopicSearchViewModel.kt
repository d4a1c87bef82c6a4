/*
 * Backs topic search by holding paged topic results in LiveData and mirroring the
 * SEARCH_QUICK_ACTIONS flag. It also offers one-off loads of a student or group through callbacks.
 * Paging mirrors response search: setNextPage seeds a Single, and loadMore consumes it, appends
 * items deduplicated by id and stores the next page. Deleting a topic removes it from the list
 * only after the repository call succeeds. The feature observer is added in init and removed in
 * onCleared.
 */
package com.zenbelor.core.search.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.toGroupEntity
import com.zenbelor.core.repository.FeatureRepository
import com.zenbelor.core.repository.StudentRepository
import com.zenbelor.core.repository.TopicRepository
import com.zenbelor.model.Flag
import com.zenbelor.model.IncludePage
import com.zenbelor.model.Student
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.topic.Topic
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import api.GroupApi

class TopicSearchViewModel(
    private val topicRepository: TopicRepository,
    private val studentRepository: StudentRepository,
    private val featureRepository: FeatureRepository,
    private val groupApi: GroupApi,
    private val zenbelorAnalytics: ZenbelorAnalytics
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val topics = MutableLiveData<List<Topic>>()

    private val quickActionsEnabled = MutableLiveData<Boolean>()

    /**
     * Kept as one instance so that the same object is passed to both addFeatureObserver and
     * removeFeatureObserver.
     */
    private val featureObserver = FeatureRepository.FeatureObserver(Flag.SEARCH_QUICK_ACTIONS) {
        quickActionsEnabled.value = it
    }

    init {
        // Subscribe to quick actions feature updates
        viewModelScope.launch {
            featureRepository.addFeatureObserver(featureObserver)
        }
    }

    override fun onCleared() {
        super.onCleared()

        featureRepository.removeFeatureObserver(featureObserver)
    }

    /**
     * Null means no further page exists, or a load is already in flight.
     */
    private var nextPage: Single<IncludePage<Topic, Any>>? = null

    private var topic: Topic? = null

    fun loadStudent(id: Long, key: String?, onStudentLoaded: (Student) -> Unit) {
        studentRepository.getStudent(id, key)
            .u(wr.a_2.a())
            .z({
                onStudentLoaded(it)
            }, ::onError).let(disposables::b)
    }

    fun onDeleteTopicClicked(topic: Topic) {
        topicRepository.deleteTopic(topic)
            .B(ds.a_2.c())
            .u(wr.a_2.a())
            .z({
                // The list changes only on success; a failed delete goes to onError and leaves the
                // list as it was.
                removeTopic(topic)
            }, ::onError).let(disposables::b)
    }

    private fun removeTopic(topic: Topic) {
        zenbelorAnalytics.trackTopicDeleted()

        val result = getTopics().value

        // filter compares with equals. If no list was ever set, topics stays null.
        topics.value = result?.filter { it != topic }
    }

    private fun updateTopicSearchData(page: IncludePage<Topic, Any>) {
        val existing: List<Topic> = getTopics().value ?: emptyList()

        nextPage = if (page.lastPage) {
            null
        } else {
            page.nextPage
        }

        // Deduplicated by id, keeping the earlier copy; ids [5,6] plus page ids [6,7] gives
        // [5,6,7].
        topics.value = (existing + page.items).distinctBy {
            it.id
        }
    }

    private fun loadMoreResults() {
        val disposeable = nextPage?.run {
            // Cleared before subscribing, so a second loadMore during loading does not reissue the
            // request.
            nextPage = null
            u(wr.a_2.a())
        }?.z(
            ::updateTopicSearchData,
            ::onError
        )

        disposeable?.let(disposables::b)
    }

    fun loadMore() {
        loadMoreResults()
    }

    /**
     * Returns the Job so the caller can cancel it; onGroupLoaded runs only after getGroup returns.
     */
    fun loadGroup(groupId: Long, onGroupLoaded: (GroupEntity) -> Unit): Job {
        return viewModelScope.launch {
            val group = groupApi.getGroup(groupId)
            group.data.toGroupEntity().run(onGroupLoaded)
        }
    }

    private fun onError(e: Throwable) {
        zt.a_2.e(e)
    }

    fun getNextPage() = nextPage

    fun setNextPage(value: Single<IncludePage<Topic, Any>>?) {
        nextPage = value
    }

    fun getQuickActionsEnabled(): LiveData<Boolean> = quickActionsEnabled

    fun getTopic(): Topic? = topic

    fun setTopic(value: Topic?) {
        topic = value
    }

    fun getTopics(): LiveData<List<Topic>> = topics

    /**
     * A null value is ignored, so the current list is kept.
     */
    fun setTopics(value: List<Topic>?) {
        if (value != null) {
            topics.value = value
        }
    }
}
