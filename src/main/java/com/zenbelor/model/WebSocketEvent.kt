/*
 * Sealed tree of web socket events; each branch fixes its payload type, so matching a branch
 * yields a typed item.
 */
package com.zenbelor.model

import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic

sealed class WebSocketEvent<T>(val item: T) {

    /**
     * Group-level events carry Topic payloads for creation, update and deletion.
     */
    sealed class GroupWebSocketEvent(item: Topic) : WebSocketEvent<Topic>(item) {

        class TopicCreated(item: Topic) : GroupWebSocketEvent(item)

        class TopicUpdated(item: Topic) : GroupWebSocketEvent(item)

        class TopicDeleted(item: Topic) : GroupWebSocketEvent(item)
    }

    /**
     * Topic-level events carry ResponseV5 payloads.
     */
    sealed class TopicWebSocketEvent(item: ResponseV5) : WebSocketEvent<ResponseV5>(item) {
        class ResponseDeleted(item: ResponseV5) : TopicWebSocketEvent(item)

        class ResponseCreated(item: ResponseV5) : TopicWebSocketEvent(item)

        class ResponseUpdated(item: ResponseV5) : TopicWebSocketEvent(item)
    }

    /**
     * The activity feed branch defines only a creation event.
     */
    sealed class ActivityFeedWebSocketEvent(item: ActivityFeedEvent) : WebSocketEvent<ActivityFeedEvent>(item) {
        class EventCreated(item: ActivityFeedEvent) : ActivityFeedWebSocketEvent(item)
    }
}
