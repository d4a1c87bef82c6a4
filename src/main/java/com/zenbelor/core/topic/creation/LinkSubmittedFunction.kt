/*
 * Wraps the fragment as a (Link?) -> Unit callback and forwards every value, including null,
 * without filtering.
 */
package com.zenbelor.core.topic.creation

import com.zenbelor.model.Link

/**
 * Passes a submitted link on to [TopicDetailsEntryFragment].
 */
internal class LinkSubmittedFunction(
    private val fragment: TopicDetailsEntryFragment
) : Function1<Link?, Unit> {
    /**
     * Passes a submitted link on to [TopicDetailsEntryFragment].
     */
    override fun invoke(link: Link?) {
        fragment.onLinkSubmitted(link)
    }
}
