/*
 * Reducer that turns posting off and leaves the rest of the state untouched.
 */
package com.zenbelor.core.recorder

internal object PrepareResetState : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        return state.copy(isPostEnabled = false)
    }
}
