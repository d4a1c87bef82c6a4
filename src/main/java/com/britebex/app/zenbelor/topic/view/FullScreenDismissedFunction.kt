/*
 * Reports a full-screen dismissal to the presenter by calling onFullScreenDismissed when invoked.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class FullScreenDismissedFunction(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onFullScreenDismissed() }
}
