/*
 * Reducer that shows or hides topic selection according to the flag passed at construction.
 */
package com.zenbelor.core.recorder

internal class ToggleTopicSelection(
    private val isVisible: Boolean
) : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        return state.copy(isTopicSelectionVisible = isVisible)
    }
}
