/*
 * Reducer that resets the recorder entry point to GLOBAL, leaving the topic, group and all other
 * fields as they are.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.recorder.navigation.RecorderEntryPoint

internal object ClearSelection : (SubmissionViewState) -> SubmissionViewState {
  override fun invoke(state: SubmissionViewState): SubmissionViewState {
    return state.copy(
      recorderEntryPoint = RecorderEntryPoint.GLOBAL,
    )
  }
}
