/*
 * Reducer that marks results as loading and leaves every other state field unchanged.
 */
package com.zenbelor.core.recorder

import com.zenbelor.model.async.Loading

internal object PrepareLoadingState : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        return state.copy(results = Loading())
    }
}
