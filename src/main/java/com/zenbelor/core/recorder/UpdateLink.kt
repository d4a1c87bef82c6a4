/*
 * Reducer that stores the link field and derives from it whether posting is allowed.
 */
package com.zenbelor.core.recorder

internal class UpdateLink(
    private val input: InputFieldState
) : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        // Posting is enabled only when the link has no error; any error disables it.
        return state.copy(
            link = input,
            isPostEnabled = input.error == null
        )
    }
}
