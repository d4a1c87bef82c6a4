/*
 * Reducer that returns a copy of the submission state with showTopicSelection turned on.
 */
package com.zenbelor.core.recorder

internal object AutoSelectTopicFlagSet : (SubmissionViewState) -> SubmissionViewState {
  override fun invoke(state: SubmissionViewState): SubmissionViewState {
    return state.copy(showTopicSelection = true)
  }
}
