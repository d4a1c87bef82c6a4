/*
 * Opens each link string it receives through the openLink extension, using the fragment's context,
 * which requireContext demands be attached.
 */
package com.zenbelor.core.topic.detail

import com.zenbelor.core.extension.openLink

internal class LinkClickListener(private val fragment: TopicDetailFragment) : (String) -> Unit {
    override fun invoke(link: String) {
        fragment.requireContext().openLink(link)
    }
}
