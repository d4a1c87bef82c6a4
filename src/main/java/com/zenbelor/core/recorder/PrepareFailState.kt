/*
 * Reducer that records a failure by setting both the error and the results to a failure.
 */
package com.zenbelor.core.recorder

import com.zenbelor.model.async.Fail

internal object PrepareFailState : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        // Two separate IllegalStateException instances are created, each without a message.
        return state.copy(
            error = IllegalStateException(),
            results = Fail(IllegalStateException())
        )
    }
}
