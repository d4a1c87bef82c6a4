/*
 * Reducer that sets whether posting is enabled to the flag passed at construction.
 */
package com.zenbelor.core.recorder

internal class ToggleIsPostEnabled(
    private val isEnabled: Boolean
) : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        return state.copy(isPostEnabled = isEnabled)
    }
}
