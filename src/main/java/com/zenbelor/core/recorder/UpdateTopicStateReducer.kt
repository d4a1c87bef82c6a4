/*
 * Reducer that returns a copy of the submission view state whose selected topic is replaced by the
 * topic given at construction, null included.
 */
package com.zenbelor.core.recorder

import com.zenbelor.model.topic.Topic

internal class UpdateTopicStateReducer(
    private val selectedTopic: Topic?
) : (SubmissionViewState) -> SubmissionViewState {

    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        return state.copy(selectedTopic = selectedTopic)
    }
}
