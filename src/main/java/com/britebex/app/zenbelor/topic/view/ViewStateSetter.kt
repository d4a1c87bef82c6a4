/*
 * Pushes each TopicViewState it receives into the activity unchanged by calling setViewState.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicViewState

class ViewStateSetter(private val activity: TopicActivity) : (TopicViewState) -> Unit {
    override fun invoke(state: TopicViewState) {
        activity.setViewState(state)
    }
}
