/*
 * Tells the presenter that full screen was dismissed by calling onFullScreenDismissed on each
 * invocation.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class FullScreenDismissedHandler(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onFullScreenDismissed()
    }
}
