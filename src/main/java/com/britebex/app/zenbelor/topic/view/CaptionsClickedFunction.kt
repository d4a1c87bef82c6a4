/*
 * Forwards a captions button click to the presenter's onCaptionsClicked handler.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class CaptionsClickedFunction(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onCaptionsClicked() }
}
