/*
 * Reducer that replaces the whole caption field state with the given input, error included.
 */
package com.zenbelor.core.recorder

internal class UpdateCaption(
    private val input: InputFieldState
) : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        return state.copy(caption = input)
    }
}
