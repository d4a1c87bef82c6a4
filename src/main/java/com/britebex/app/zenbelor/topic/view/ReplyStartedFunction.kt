/*
 * Calls onReplyStarted on the held TopicReplyHandler each time it is invoked.
 */
package com.britebex.app.zenbelor.topic.view

class ReplyStartedFunction(private val handler: TopicReplyHandler) : () -> Unit {
    override fun invoke() {
        handler.onReplyStarted()
    }
}
