package com.zenbelor.core.topic.creation

/**
 * Updates the view state of [TopicDetailsEntryFragment].
 */
internal class RenderStateFunction(private val fragment: TopicDetailsEntryFragment) : Function1<TopicDetailsViewState, Unit> {
    /**
     * Updates the view state of [TopicDetailsEntryFragment].
     */
    override fun invoke(state: TopicDetailsViewState) = fragment.updateViewState(state)
}
