/*
 * Watches topic websocket events and raises the view model's loading flag when another student
 * posts a reply under the response currently shown. Events of other kinds, from other topics, or
 * under a different parent are dropped without effect.
 */
package com.zenbelor.core.consumption.viewmodel

import com.zenbelor.core.extension.currentValue
import com.zenbelor.model.WebSocketEvent
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.TopicEntity
import kotlinx.coroutines.flow.FlowCollector

// Flags replies to the open response that were created in this topic by someone other than the current student.
internal class TopicResponseCreatedCollector(
    private val topic: TopicEntity,
    private val viewModel: CommentsViewModel
) : FlowCollector<WebSocketEvent<ResponseV5>> {
    override suspend fun emit(value: WebSocketEvent<ResponseV5>) {
        if (value is WebSocketEvent.TopicWebSocketEvent.ResponseCreated
            && value.item.topicId == topic.id
        ) {
            // currentValue reads the latest view state; if there is none yet, there is no parent
            // to match and the event is ignored.
            val viewState = viewModel.viewStateLiveData.currentValue()
            if (viewState != null &&
                viewState.parentResponse != null &&
                value.item.parentId == viewState.parentResponse!!.id
            ) {
                // With no current student, this is false, so any matching reply is treated as
                // someone else's.
                val isCurrentUser = viewModel.currentStudent()?.let { s -> (value.item.studentId == s.id) } ?: false
                if (!isCurrentUser) {
                    // Only ever sets true here; the student's own replies leave it unchanged, and
                    // LiveData's value setter must run on the main thread.
                    viewModel.loadingLiveData.value = true
                }
            }
        }
    }
}
