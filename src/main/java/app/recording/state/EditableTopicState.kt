/*
 * States for editing one topic of a group. Each variant passes the group's id and the topic list
 * up to IdTopicsState, so any of them can be used wherever an IdTopicsState is expected.
 */
package app.recording.state

import com.zenbelor.model.Group
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic

/**
 * topic is a var, so the edited topic can be swapped in place, while group and the id derived from
 * it stay fixed.
 */
sealed class EditableTopicState(
    var topic: Topic,
    val group: Group,
    topics: List<Topic>
) : IdTopicsState(group.id, topics) {

    class NewTopicState(
        topic: Topic,
        group: Group,
        topics: List<Topic>
    ) : EditableTopicState(topic, group, topics)

    /**
     * Only this variant also carries the topic's responses.
     */
    class TopicResponsesState(
        topic: Topic,
        group: Group,
        topics: List<Topic>,
        val responses: List<ResponseV5>
    ) : EditableTopicState(topic, group, topics)
    
    class TopicOnlyState(
        topic: Topic,
        group: Group,
        topics: List<Topic>
    ) : EditableTopicState(topic, group, topics)
}
