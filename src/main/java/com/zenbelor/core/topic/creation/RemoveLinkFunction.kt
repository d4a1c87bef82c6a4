/*
 * Adapts link removal into a plain (Link) -> Unit callback by forwarding each link unchanged to
 * the view model.
 */
package com.zenbelor.core.topic.creation

import com.zenbelor.model.Link

/**
 * Removes a link within the [TopicDetailsEntryViewModel].
 */
internal class RemoveLinkFunction(
    private val viewModel: TopicDetailsEntryViewModel
) : Function1<Link, Unit> {
    /**
     * Removes a link within the [TopicDetailsEntryViewModel].
     */
    override fun invoke(link: Link) {
        viewModel.onRemoveLinkClicked(link)
    }
}
