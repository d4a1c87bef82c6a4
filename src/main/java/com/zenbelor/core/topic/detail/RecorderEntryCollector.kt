/*
 * For each record click from the contextual camera view model, it reads the current topic state
 * and either shows view-only info for a locked topic or launches the recorder.
 */
package com.zenbelor.core.topic.detail

import kotlinx.coroutines.flow.collect

internal class RecorderEntryCollector(private val fragment: TopicDetailFragment) {
    suspend fun collect() {
        fragment.contextualCameraViewModel.recordClicks().collect {
            when (fragment
                .topicViewModel
                .topicState()
                .value()
                ?.topic
                ?.isLocked) {
                // A missing state, topic or lock flag falls through to the else branch, so the
                // recorder launches whenever lock status is unknown.
                true -> fragment.forwardShowViewOnlyInfo()
                else -> fragment.contextualCameraViewModel.launchRecorder(fragment.recorderEntryPoint)
            }
        }
    }
}
