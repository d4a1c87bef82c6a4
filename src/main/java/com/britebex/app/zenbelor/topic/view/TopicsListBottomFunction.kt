/*
 * Tells the presenter that the bottom of the topics list was reached by calling
 * onTopicsListBottomReached when invoked.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class TopicsListBottomFunction(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onTopicsListBottomReached() }
}
