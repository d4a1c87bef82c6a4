/*
 * Dispatches every invocation to the presenter's onBackPressed, with no arguments and no return
 * value.
 */
package com.britebex.app.zenbelor.topic.view

import com.britebex.app.zenbelor.topic.viewmodel.TopicPresenter

class BackPressedDispatcher(private val presenter: TopicPresenter) : () -> Unit {
    override fun invoke() { presenter.onBackPressed() }
}
