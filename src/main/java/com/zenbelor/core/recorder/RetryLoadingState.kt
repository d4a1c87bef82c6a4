/*
 * Reducer that sets results to loading before a retry; other fields are unchanged.
 */
package com.zenbelor.core.recorder

import com.zenbelor.model.async.Loading

internal object RetryLoadingState : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        return state.copy(results = Loading())
    }
}
