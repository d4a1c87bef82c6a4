/*
 * Reducer that selects a topic from a fetched page: it copies the state with the page's first
 * topic and the given topic-aware entry point.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.model.IncludePage
import com.zenbelor.model.topic.Topic

internal class AutoSelectTopicWithTopic(
  private val response: IncludePage<Topic, Any>,
  private val recorderEntryPoint: RecorderEntryPoint.TOPIC_AWARE,
) : (SubmissionViewState) -> SubmissionViewState {
  override fun invoke(state: SubmissionViewState): SubmissionViewState {
    // first() throws on an empty page; AutoSelectTopicResponseHandler builds this reducer only
    // when the page holds exactly one topic.
    return state.copy(
      topic = response.items.first(),
      recorderEntryPoint = recorderEntryPoint,
    )
  }
}
