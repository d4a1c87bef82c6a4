/*
 * Shows the topic selection view full-screen and connects its callbacks to the submission view
 * model. Closing logs an event, clears the handled selection and hides the selector. Accepting a
 * topic logs an event, clears the handled selection, stores and applies the topic, then hides the
 * selector. The analytics instance is also passed into the container.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.recorder.SubmissionViewModel
import com.zenbelor.core.recorder.components.submission.selection.TopicSelectionViewModel
import com.zenbelor.model.topic.Topic

import unnamed.TopicSelectionViewContainer

@Composable
private fun AnimatedVisibilityScope.TopicSelectorContent(
    topicSelectionViewModel: TopicSelectionViewModel,
    zenbelorAnalytics: ZenbelorAnalytics,
    viewModel: SubmissionViewModel
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The accept callback ignores its numeric id and sets and applies the topic before hiding
        // the selector. The info callback discards its string and resets the selection to null.
        TopicSelectionViewContainer(
            viewModel = topicSelectionViewModel,
            onCloseListener = {
                zenbelorAnalytics.trackEvent("topic_selector_close")
                topicSelectionViewModel.clearSelectionHandled()
                viewModel.setTopicSelectorVisible(false)
            },
            onTopicSelectedListener = { _: Long, topic: Topic ->
                zenbelorAnalytics.trackEvent("topic_selector_accept_selection")
                topicSelectionViewModel.clearSelectionHandled()
                viewModel.setTopic(topic)
                viewModel.applyTopic(topic)
                viewModel.setTopicSelectorVisible(false)
            },
            topicInfoListener = { _: String ->
                topicSelectionViewModel.selectTopic(null)
            },
            analytics = zenbelorAnalytics
        )
    }
}
