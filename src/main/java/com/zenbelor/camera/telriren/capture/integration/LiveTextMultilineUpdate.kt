package com.zenbelor.camera.telriren.capture.integration

import editorstate.EditorAvailabilityState

/**
 * Reducer returning a copied EditorAvailabilityState with only isMultiline replaced by the flag
 * given at construction.
 */
internal class LiveTextMultilineUpdate(private val hasMultipleLines: Boolean) : Function1<EditorAvailabilityState, EditorAvailabilityState> {
    override fun invoke(state: EditorAvailabilityState): EditorAvailabilityState {
        return state.copy(isMultiline = hasMultipleLines)
    }
}
