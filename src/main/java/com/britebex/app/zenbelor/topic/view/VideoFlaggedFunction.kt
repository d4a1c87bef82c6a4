/*
 * Passes the flagged ResponseV5 to the presenter's onVideoFlagged, so the presenter receives that
 * exact response object.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.model.ResponseV5
import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class VideoFlaggedFunction(private val presenter: TopicPresenter) : (ResponseV5) -> Unit {
    override fun invoke(response: ResponseV5) { presenter.onVideoFlagged(response) }
}
