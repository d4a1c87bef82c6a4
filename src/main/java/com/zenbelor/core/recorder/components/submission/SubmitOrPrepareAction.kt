/*
 * Chooses between submitting and preparing-then-exiting, reading the topic from state at each call
 * rather than at construction.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.runtime.State

import com.zenbelor.core.recorder.SubmissionViewState

private class SubmitOrPrepareAction(
    private val state: State<SubmissionViewState>,
    private val submit: () -> Unit,
    private val prepareAndExit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val topic = state.value.topic
        // Only a non-null topic with comments enabled prepares and exits; a null topic or disabled
        // comments submits.
        when {
            topic == null -> submit()
            topic.commentsEnabled -> prepareAndExit()
            else -> submit()
        }
    }
}
