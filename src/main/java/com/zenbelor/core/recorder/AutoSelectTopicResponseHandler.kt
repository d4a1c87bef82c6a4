/*
 * Turns a fetched page of a group's topics into a state change queued on the view model through
 * launchSetState. One topic yields AutoSelectTopicWithTopic, which selects that topic under a
 * TOPIC_AWARE entry point. Zero or several topics yield AutoSelectTopicWithGroup, which clears the
 * topic and keeps only the group.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.model.IncludePage
import com.zenbelor.model.topic.Topic

internal class AutoSelectTopicResponseHandler(
  private val groupId: Long,
  private val viewModel: SubmissionViewModel,
) : (IncludePage<Topic, Any>) -> Unit {
  override fun invoke(page: IncludePage<Topic, Any>) {
    // A single topic in the group is selected directly; otherwise only the group is kept
    if (page.items.size == 1) {
      // For a page of one topic, the entry point is TOPIC_AWARE built from groupId and that same
      // topic.
      viewModel.launchSetState(
        AutoSelectTopicWithTopic(
          response = page,
          recorderEntryPoint = RecorderEntryPoint.TOPIC_AWARE(
            groupId = groupId,
            topic = page.items.first(),
          ),
        ),
      )
    } else {
      // An empty page also lands here, so AutoSelectTopicWithTopic never receives an empty page.
      viewModel.launchSetState(
        AutoSelectTopicWithGroup(
          recorderEntryPoint = RecorderEntryPoint.GROUP_AWARE(
            groupId = groupId,
          ),
        ),
      )
    }
  }
}
