/*
 * Reducer that returns a copy of the submission state with showTopicSelection turned off, other
 * fields untouched.
 */
package com.zenbelor.core.recorder

internal object AutoSelectTopicFlagClear : (SubmissionViewState) -> SubmissionViewState {
  override fun invoke(state: SubmissionViewState): SubmissionViewState {
    return state.copy(showTopicSelection = false)
  }
}
