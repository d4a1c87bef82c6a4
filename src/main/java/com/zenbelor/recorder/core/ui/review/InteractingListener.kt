package com.zenbelor.recorder.core.ui.review

/**
 * Strongly typed lambda object to handle interacting events.
 */
internal class InteractingListener(
    private val model: ReviewVideoViewModel
) : (Boolean) -> Unit {

    override fun invoke(interacting: Boolean) {
        // Both true and false reach the model unchanged.
        model.onInteracting(interacting)
    }
}
