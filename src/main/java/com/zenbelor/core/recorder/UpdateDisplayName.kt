/*
 * Reducer that replaces the display name with a new field state built from the given text.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.R

internal class UpdateDisplayName(
    private val newDisplayName: String
) : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState {
        // Each call builds a fresh field with the display name string resource and null as its
        // third value.
        return state.copy(
            displayName = InputFieldState(newDisplayName, R.string.display_name, null)
        )
    }
}
