/*
 * Reducer that shows or hides the alert dialog according to the flag given at construction.
 */
package com.zenbelor.core.recorder

internal class ToggleDialogVisibility(
    private val isVisible: Boolean
) : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        return state.copy(isShowingAlertDialog = isVisible)
    }
}
