/*
 * Navigates to the topic described by the current state's topic navigation and tags the move as
 * coming from a share link.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.runtime.State

import com.zenbelor.core.recorder.NavigationSource
import com.zenbelor.core.recorder.SubmissionViewModel
import com.zenbelor.core.recorder.SubmissionViewState
import com.zenbelor.core.recorder.TopicNavigationWrapper
import com.zenbelor.model.async.Success

private class OpenTopicNavigationAction(
    private val state: State<SubmissionViewState>,
    private val viewModel: SubmissionViewModel
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val topicNavigation = (state.value.topicNavigation as Success<TopicNavigationWrapper>).invoke()
        viewModel.navigate(topicNavigation.sourceId, topicNavigation.topicName, NavigationSource.ShareLink)
    }
}
