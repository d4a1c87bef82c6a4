/*
 * Drives the topic detail screen from the topic view model's state. On success it stops the swipe
 * refresh and, if the value asks to close, calls W on the navigation controller and skips the
 * rest. Otherwise it passes the topic to the header adapter, passes the responses to the fragment,
 * and launches the recorder when the navigation arguments ask for it. Loading only logs, and a
 * failure stops refreshing and hands the failure and view to the fragment.
 */
package com.zenbelor.core.topic.detail

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.extension.visibleIf
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import kotlinx.coroutines.flow.collect
import logging.TraceLogger

internal class ResponsesCollector(private val fragment: TopicDetailFragment, private val view: View) {
    suspend fun collect() {
        fragment.topicViewModel.topicState().collect {
            when (it) {
                is Success -> {
                    fragment.binding.swipeRefresh.isRefreshing = false
                    // Returning from the collect lambda ends handling of this value only, so later
                    // states are still collected.
                    if(it.requireValue().shouldClose) {
                        fragment.findNavController().W()
                        return@collect
                    }

                    it.requireValue().topic.let { topicEntity ->
                        fragment.responseHeaderAdapter.setTopic(topicEntity)
                        with(fragment.responseAdapter) {
                            setShowDetails(true)
                            // Evaluated but not passed on
                            val isCommentEnabled = fragment.resources.getBoolean(AppBooleans.commentsEnabled) && topicEntity?.commentsEnabled == true
                        }
                        // The moderated notice shows only for a non-null topic that is moderated
                        // and not locked.
                        fragment.binding.moderatedTextView.visibleIf((topicEntity?.isModerated == true && !topicEntity.isLocked))
                    }
                    fragment.forwardRenderResponses(it.requireValue().responses)

                    // The view model's launch flag limits this to one launch, even though later
                    // Success states pass through here again.
                    if (fragment.navArgs.autoLaunchRecorder && !fragment.topicViewModel.hasLaunchedRecorder()) {
                        TraceLogger.log("Launching recorder")

                        fragment.contextualCameraViewModel.launchRecorder(fragment.recorderEntryPoint)

                        fragment.topicViewModel.onRecorderLaunched()
                    }
                }
                is Loading -> TraceLogger.log("We are loading!")
                is Fail -> {
                    fragment.binding.swipeRefresh.isRefreshing = false
                    fragment.forwardLoadFailure(it, view)
                }
            }
        }
    }
}
