/*
 * Adapts a TopicV5 callback to the presenter, passing each received topic straight to setTopic
 * unchanged.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.model.TopicV5
import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class SetTopicFunction(private val presenter: TopicPresenter) : (TopicV5) -> Unit {
    override fun invoke(topic: TopicV5) { presenter.setTopic(topic) }
}
