/*
 * Base for states holding an id and a reassignable topic list.
 */
package app.recording.state

import com.zenbelor.model.Topic

sealed class IdTopicsState(
    val id: Long,
    var topics: List<Topic>
) : RecordingFlowState
