/*
 * Reducer that disables posting; all other state fields are kept as they are.
 */
package com.zenbelor.core.recorder

internal object PrepareClearedState : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        return state.copy(isPostEnabled = false)
    }
}
