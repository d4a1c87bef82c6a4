/*
 * Reducer that returns a copy of the state with its entry point, and every other field, as before.
 */
package com.zenbelor.core.recorder

internal object InitializeKeepEntryPoint : (SubmissionViewState) -> SubmissionViewState {
  override fun invoke(state: SubmissionViewState): SubmissionViewState {
    return state.copy(recorderEntryPoint = state.recorderEntryPoint)
  }
}
