/*
 * Adapts the duration picker into a (Long?) -> Unit callback; a null duration is passed to the
 * view model unchanged.
 */
package com.zenbelor.core.topic.creation

/**
 * Updates the duration within the [TopicDetailsEntryViewModel].
 */
internal class DurationSelectedFunction(
    private val viewModel: TopicDetailsEntryViewModel
) : Function1<Long?, Unit> {
    /**
     * Updates the duration within the [TopicDetailsEntryViewModel].
     */
    override fun invoke(duration: Long?) {
        viewModel.onDurationSelected(duration)
    }
}
