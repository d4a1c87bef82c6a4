package com.zenbelor.recorder.core.ui.review

/**
 * Strongly typed lambda object for dismissing fatal errors.
 */
internal class AcknowledgeFatalErrorAction(
    private val model: ReviewVideoViewModel
) : () -> Unit {

    override fun invoke() {
        // Takes no arguments; the model decides what acknowledging clears.
        model.onAcknowledgeFatalError()
    }
}
