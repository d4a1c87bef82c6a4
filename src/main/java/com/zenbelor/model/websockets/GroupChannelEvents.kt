/*
 * Maps the group channel's three topic event names to parsers that read the message body as a
 * Topic. Each parser wraps that Topic in the matching created, updated or deleted event, and each
 * entry supplies eventName and mapEvent for ChannelEvent.
 */
package com.zenbelor.model.websockets

import com.zenbelor.model.WebSocketEvent
import com.zenbelor.model.topic.Topic
import com.google.gson.Gson
import org.phoenixframework.Message

enum class GroupChannelEvents(
    override val eventName: String,
    override val mapEvent: (Message, Gson) -> WebSocketEvent<Topic>
) : ChannelEvent<Topic> {

    TOPIC_CREATED(
        "topic-create",
        mapEvent = { message, gson ->
            WebSocketEvent.GroupWebSocketEvent.TopicCreated(message.to(gson))
        }
    ),
    TOPIC_UPDATED(
        "topic-update",
        mapEvent = { message, gson ->
            WebSocketEvent.GroupWebSocketEvent.TopicUpdated(message.to(gson))
        }
    ),
    /**
     * Deletions also parse a whole Topic, so the body must still be a JSON object.
     */
    TOPIC_DELETED(
        "topic-delete",
        mapEvent = { message, gson ->
            WebSocketEvent.GroupWebSocketEvent.TopicDeleted(message.to(gson))
        }
    )
}
