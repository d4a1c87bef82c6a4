/*
 * Reducer that seeds the submission state in one step with values supplied at construction. These
 * are the video and selfie files, the existing response, the display-name settings, the topic, the
 * link flag, the entry point and the group. The view model is held only to compute a default
 * response name.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic
import java.io.File

/**
 * A null response or topic is written into the state as null, replacing any earlier value.
 */
internal class InitializeFull(
  private val viewModel: SubmissionViewModel,
  private val videoFile: File,
  private val selfieFile: File,
  private val response: ResponseV5?,
  private val showDisplayName: Boolean,
  private val displayNameInput: InputFieldState?,
  private val topic: Topic?,
  private val isLinkAllowed: Boolean,
  private val recorderEntryPoint: RecorderEntryPoint,
  private val group: GroupEntity,
) : (SubmissionViewState) -> SubmissionViewState {

  /**
   * An existing responseName is kept, and defaultDisplayNameInput() is called only when it is
   * null. Running this again therefore does not overwrite a name that is already set.
   */
  override fun invoke(state: SubmissionViewState): SubmissionViewState =
    state.copy(
      videoFile = videoFile,
      selfieFile = selfieFile,
      responseV5 = response,
      showDisplayName = showDisplayName,
      displayNameInput = displayNameInput,
      topic = topic,
      responseName = state.responseName ?: viewModel.defaultDisplayNameInput(),
      isLink = isLinkAllowed,
      recorderEntryPoint = recorderEntryPoint,
      group = group,
    )
}
