/*
 * Forwards a follow-button click to the presenter's onFollowClicked, taking no arguments.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class FollowClickedFunction(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onFollowClicked() }
}
