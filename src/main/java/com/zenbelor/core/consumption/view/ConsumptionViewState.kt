/*
 * A sealed set of screen states for one selected response. Every state carries the same topic,
 * group, response, optional timestamp and pin flag, and only Transcribed adds extra data. The view
 * model builds each new state by copying these five values from the current state, so they stay
 * the same as the state kind changes.
 */
package com.zenbelor.core.consumption.view

import com.zenbelor.model.Group
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic

sealed class ConsumptionViewState(
    val topic: Topic,
    val group: Group,
    val response: ResponseV5,
    val timestamp: Long?,
    val isPinned: Boolean
) {
    class Edited(
        topic: Topic,
        group: Group,
        response: ResponseV5,
        timestamp: Long?,
        isPinned: Boolean
    ) : ConsumptionViewState(topic, group, response, timestamp, isPinned)

    class Reported(
        topic: Topic,
        group: Group,
        response: ResponseV5,
        timestamp: Long?,
        isPinned: Boolean
    ) : ConsumptionViewState(topic, group, response, timestamp, isPinned)

    class Selected(
        topic: Topic,
        group: Group,
        response: ResponseV5,
        timestamp: Long?,
        isPinned: Boolean
    ) : ConsumptionViewState(topic, group, response, timestamp, isPinned)

    /**
     * Title and body are stored as final strings. The body may be the response text followed by
     * its transcript, and a missing title arrives here as an empty string.
     */
    class Transcribed(
        topic: Topic,
        group: Group,
        response: ResponseV5,
        timestamp: Long?,
        isPinned: Boolean,
        val title: String,
        val body: String
    ) : ConsumptionViewState(topic, group, response, timestamp, isPinned)

    class Deleted(
        topic: Topic,
        group: Group,
        response: ResponseV5,
        timestamp: Long?,
        isPinned: Boolean
    ) : ConsumptionViewState(topic, group, response, timestamp, isPinned)
}
