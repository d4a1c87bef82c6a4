/*
 * Zero-argument action that calls the presenter's onCaptionsClicked once per invocation.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class CaptionsClickedAction(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onCaptionsClicked() }
}
