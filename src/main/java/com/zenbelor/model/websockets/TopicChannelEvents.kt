/*
 * Maps the topic channel's three response event names to parsers that read the message body as a
 * ResponseV5. Each parser wraps that ResponseV5 in the matching created, updated or deleted event,
 * and each entry supplies eventName and mapEvent for ChannelEvent.
 */
package com.zenbelor.model.websockets

import com.zenbelor.model.WebSocketEvent
import com.zenbelor.model.response.ResponseV5
import com.google.gson.Gson
import org.phoenixframework.Message

enum class TopicChannelEvents(
    override val eventName: String,
    override val mapEvent: (Message, Gson) -> WebSocketEvent<ResponseV5>
) : ChannelEvent<ResponseV5> {

    RESPONSE_CREATED(
        "response-create",
        mapEvent = { message, gson ->
            WebSocketEvent.TopicWebSocketEvent.ResponseCreated(message.to(gson))
        }
    ),
    RESPONSE_UPDATED(
        "response-update",
        mapEvent = { message, gson ->
            WebSocketEvent.TopicWebSocketEvent.ResponseUpdated(message.to(gson))
        }
    ),
    /**
     * Deletions also parse a whole ResponseV5, so the body must still be a JSON object.
     */
    RESPONSE_DELETED(
        "response-delete",
        mapEvent = { message, gson ->
            WebSocketEvent.TopicWebSocketEvent.ResponseDeleted(message.to(gson))
        }
    )
}
