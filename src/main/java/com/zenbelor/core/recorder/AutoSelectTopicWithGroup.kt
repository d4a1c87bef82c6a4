/*
 * Reducer that clears any selected topic by setting it to null and records the given group-aware
 * entry point, leaving the rest of the state as it was.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.recorder.navigation.RecorderEntryPoint

internal class AutoSelectTopicWithGroup(
  private val recorderEntryPoint: RecorderEntryPoint.GROUP_AWARE,
) : (SubmissionViewState) -> SubmissionViewState {
  override fun invoke(state: SubmissionViewState): SubmissionViewState {
    return state.copy(
      topic = null,
      recorderEntryPoint = recorderEntryPoint,
    )
  }
}
