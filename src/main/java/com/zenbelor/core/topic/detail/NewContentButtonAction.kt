/*
 * Used as a no-argument callback, it calls z1 with 0 on the response list and then has the topic
 * view model load the topic from the navigation arguments and reload.
 */
package com.zenbelor.core.topic.detail

internal class NewContentButtonAction(
    private val fragment: TopicDetailFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            binding.responseRecyclerView.z1(0)
            topicViewModel.loadTopic(navArgs.topicId, navArgs.topicId)
            topicViewModel.reload()
        }
    }
}
