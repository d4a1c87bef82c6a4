/*
 * States in which one response of a topic is selected. The base stores that response, its topic
 * and group, and passes group.id and the topics on to IdTopicsState.
 */
package app.recording.state

import com.zenbelor.model.Group
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic

sealed class SelectedResponseState(
    val response: ResponseV5,
    val topic: Topic,
    val group: Group,
    topics: List<Topic>
) : IdTopicsState(group.id, topics) {

    /**
     * Also holds a list of responses alongside the selected one.
     */
    class ResponsesSelectedState(
        selectedResponse: ResponseV5,
        topic: Topic,
        group: Group,
        topics: List<Topic>,
        val responses: List<ResponseV5>
    ) : SelectedResponseState(
        selectedResponse,
        topic,
        group,
        topics
    )

    /**
     * Keeps the selection with no response list.
     */
    class SelectedResponseOnlyState(
        selectedResponse: ResponseV5,
        topic: Topic,
        group: Group,
        topics: List<Topic>
    ) : SelectedResponseState(
        selectedResponse,
        topic,
        group,
        topics
    )
}
