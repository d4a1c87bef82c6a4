/*
 * States for a single topic within a group, passing group.id and the topic list up to
 * IdTopicsState.
 */
package app.recording.state

import com.zenbelor.model.Group
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic

sealed class TopicGroupState(
    val topic: Topic,
    val group: Group,
    topics: List<Topic>
) : IdTopicsState(group.id, topics) {

    /**
     * selectedId is nullable, so this state can exist with no selection.
     */
    class TopicResponseListState(
        topic: Topic,
        group: Group,
        topics: List<Topic>,
        val selectedId: Long?,
        val responses: List<ResponseV5>
    ) : TopicGroupState(topic, group, topics)
    
    /**
     * Unlike the list variant, this one holds a non-null selected response and no response list.
     */
    class TopicSelectedResponseState(
        val selectedResponse: ResponseV5,
        topic: Topic,
        group: Group,
        topics: List<Topic>
    ) : TopicGroupState(topic, group, topics)
}
