/*
 * Reducer that replaces the recorder entry point with the one given, leaving all other state as
 * is.
 */
package com.zenbelor.core.recorder

import com.zenbelor.core.recorder.navigation.RecorderEntryPoint

internal class UpdateEntryPoint(
    private val entryPoint: RecorderEntryPoint
) : (SubmissionViewState) -> SubmissionViewState {
    override fun invoke(state: SubmissionViewState): SubmissionViewState = state.copy(entryPoint = entryPoint)
}
