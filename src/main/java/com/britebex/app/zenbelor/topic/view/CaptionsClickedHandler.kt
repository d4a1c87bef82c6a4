/*
 * Calls the presenter's onCaptionsClicked every time it is invoked, with no arguments and no
 * state.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class CaptionsClickedHandler(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() {
        presenter.onCaptionsClicked()
    }
}
