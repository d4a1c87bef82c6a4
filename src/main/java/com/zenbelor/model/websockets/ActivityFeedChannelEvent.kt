/*
 * Maps the activity-feed channel's single event name to a parser that reads the message body as an
 * ActivityFeedEvent and wraps it as EventCreated.
 */
package com.zenbelor.model.websockets

import com.zenbelor.model.ActivityFeedEvent
import com.zenbelor.model.WebSocketEvent
import com.google.gson.Gson
import org.phoenixframework.Message

enum class ActivityFeedChannelEvent(
    override val eventName: String,
    override val mapEvent: (Message, Gson) -> WebSocketEvent<ActivityFeedEvent>
) : ChannelEvent<ActivityFeedEvent> {

    EVENT_CREATED(
        "activity-feed-create",
        mapEvent = { message, gson ->
            WebSocketEvent.ActivityFeedWebSocketEvent.EventCreated(message.to(gson))
        })
}
