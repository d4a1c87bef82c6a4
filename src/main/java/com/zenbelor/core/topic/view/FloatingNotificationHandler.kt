/*
 * Singleton that turns socket channel messages into DataHolder SHOW events on one shared LiveData,
 * which callers observe through getNewContent. subscribeToGrid and subscribeToTopic listen on
 * "grid-" and "topic-" channels and dispatch on the main thread. Messages that are not a Topic or
 * a ResponseV5 are ignored.
 */
package com.zenbelor.core.topic.view

import androidx.lifecycle.MutableLiveData
import com.zenbelor.core.topic.view.FloatingNotificationButton.Action
import com.zenbelor.core.topic.view.FloatingNotificationButton.DataHolder
import com.zenbelor.core.topic.view.FloatingNotificationButton.Label
import com.zenbelor.core.websockets.ZenbelorSocket
import com.zenbelor.model.Group
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import io.reactivex.disposables.a_2
import schedulers.SchedulerProvider
import java.io.Serializable

object FloatingNotificationHandler {
    var currentStudentId: Long? = null
    var currentResponse: ResponseV5? = null

    private val newContentLiveData = lazy { MutableLiveData<DataHolder>() }

    private val socket = ZenbelorSocket()
    private val disposables = a_2()

    private fun dispatchTopic(topicId: Serializable?) {
        when (topicId) {
            is Topic -> postTopic(topicId)
        }
    }

    private fun dispatchResponse(response: Serializable?) {
        when (response) {
            is ResponseV5 -> postResponse(response)
        }
    }

    private val newContent: MutableLiveData<DataHolder>
        get() = newContentLiveData.value

    private fun postResponse(response: ResponseV5) {
        // Responses whose studentId equals currentStudentId are skipped. When currentStudentId is
        // null, nothing is skipped.
        if (currentStudentId != null && currentStudentId == response.studentId) return
        // A parentId of 0 marks a top-level response, and any other value labels the item as a
        // comment.
        val label = if (response.parentId == 0L) Label.RESPONSE else Label.COMMENT
        newContent.postValue(DataHolder(Action.SHOW, label, response))
    }

    private fun postTopic(topic: Topic) {
        // value is set directly here, unlike postResponse's postValue, so this must run on the
        // main thread, which the grid subscription's observeOn provides.
        newContent.value = DataHolder(Action.SHOW, Label.TOPIC, topic)
    }

    fun subscribeToGrid(grid: Group) {
        val observable = socket.subscribeToChannel("grid-${grid.id}")
        if (observable != null) {
            disposables.b(observable.observeOn(SchedulerProvider.mainThread()).subscribe { dispatchTopic(it) })
        }
    }

    fun subscribeToTopic(topic: Topic) {
        val disposable = socket.subscribeToChannel("topic-${topic.id}")?.observeOn(SchedulerProvider.mainThread())?.subscribe { dispatchResponse(it) }
        if (disposable != null) {
            disposables.b(disposable)
        }
    }

    fun disconnect() = socket.disconnect()

    fun getNewContent() = newContent
}
