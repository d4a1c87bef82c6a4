/*
 * Reducer that clears the error field, keeping results and everything else.
 */
package com.zenbelor.core.recorder

internal object RetryResetState : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState = state.copy(error = null)
}
